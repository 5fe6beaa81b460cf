/*
 * Reads one JSON object into a ResourceGroup, matching arn, createdAt and tags by name in any
 * order and skipping other keys. Each element of the tags array is read by
 * deserializeResourceGroupTagDocument, which shares the same deserializer, so every tag is
 * consumed in place.
 */
package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.ResourceGroup
import aws.sdk.kotlin.services.inspector.model.ResourceGroupTag
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeResourceGroupDocument(deserializer: Deserializer): ResourceGroup {
    val builder = ResourceGroup.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // The timestamp token is read as a string and parsed as epoch seconds with an
                // optional fraction: 1600000000.5 becomes Instant(1600000000, 500_000_000), as the
                // tests check.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = Instant.fromEpochSeconds(deserializeString())
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeList(TAGS_DESCRIPTOR) {
                    val col0 = mutableListOf<ResourceGroupTag>()
                    while (hasNextElement()) {
                        // deserializeNull advances past a null element so the next hasNextElement
                        // stays aligned; [tagA, null, tagB] gives a two-tag list.
                        if (!nextHasValue()) {
                            deserializeNull()
                            continue
                        }
                        col0.add(deserializeResourceGroupTagDocument(deserializer))
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
