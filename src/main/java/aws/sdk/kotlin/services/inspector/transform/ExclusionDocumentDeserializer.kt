/*
 * Reads a JSON object into an Exclusion from a Deserializer placed at it. String keys go straight
 * to the builder, while attributes and scopes are lists whose elements are read by
 * deserializeAttributeDocument or deserializeScopeDocument on the same deserializer. Every nested
 * object is therefore fully read before the loop asks for the next key. Unknown keys are skipped
 * and absent ones stay unset.
 */
package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.Attribute
import aws.sdk.kotlin.services.inspector.model.Exclusion
import aws.sdk.kotlin.services.inspector.model.Scope
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeExclusionDocument(deserializer: Deserializer): Exclusion {
    val builder = Exclusion.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val ATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("attributes"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val RECOMMENDATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("recommendation"))
    val SCOPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("scopes"))
    val TITLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("title"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(ATTRIBUTES_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(RECOMMENDATION_DESCRIPTOR)
        field(SCOPES_DESCRIPTOR)
        field(TITLE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // A null element is consumed and left out, so [{"key":"k","value":"v"}, null]
                // gives a list of one Attribute.
                ATTRIBUTES_DESCRIPTOR.index -> builder.attributes = deserializer.deserializeList(ATTRIBUTES_DESCRIPTOR) {
                    val col0 = mutableListOf<Attribute>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) {
                            deserializeNull()
                            continue
                        }
                        // The element reader gets this same deserializer, so it starts at the
                        // current position and, by looping until its object ends, returns just
                        // past that element.
                        col0.add(deserializeAttributeDocument(deserializer))
                    }
                    col0
                }
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                RECOMMENDATION_DESCRIPTOR.index -> builder.recommendation = deserializeString()
                // scopes follows the same rules as attributes: null elements are dropped, an empty
                // array yields an empty list, and each element is parsed by
                // deserializeScopeDocument.
                SCOPES_DESCRIPTOR.index -> builder.scopes = deserializer.deserializeList(SCOPES_DESCRIPTOR) {
                    val col0 = mutableListOf<Scope>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) {
                            deserializeNull()
                            continue
                        }
                        col0.add(deserializeScopeDocument(deserializer))
                    }
                    col0
                }
                TITLE_DESCRIPTOR.index -> builder.title = deserializeString()
                // Reaching the end of the object is the only way out of the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
