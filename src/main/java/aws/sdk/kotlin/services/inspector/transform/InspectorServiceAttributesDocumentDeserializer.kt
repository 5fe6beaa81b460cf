/*
 * Reads a JSON object into InspectorServiceAttributes, copying assessmentRunArn and
 * rulesPackageArn as strings and schemaVersion as an Int. Keys may appear in any order, a repeated
 * key keeps its last value, and keys without a descriptor are passed to skipValue.
 */
package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.InspectorServiceAttributes
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeInspectorServiceAttributesDocument(deserializer: Deserializer): InspectorServiceAttributes {
    val builder = InspectorServiceAttributes.Builder()
    val ASSESSMENTRUNARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("assessmentRunArn"))
    val RULESPACKAGEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("rulesPackageArn"))
    val SCHEMAVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("schemaVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSESSMENTRUNARN_DESCRIPTOR)
        field(RULESPACKAGEARN_DESCRIPTOR)
        field(SCHEMAVERSION_DESCRIPTOR)
    }

    // The struct block reads from the deserializer's current position, so the caller must have
    // placed it at the start of this object. When the object closes, findNextFieldIndex yields
    // null and the builder is returned with only the fields seen.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ASSESSMENTRUNARN_DESCRIPTOR.index -> builder.assessmentRunArn = deserializeString()
                RULESPACKAGEARN_DESCRIPTOR.index -> builder.rulesPackageArn = deserializeString()
                SCHEMAVERSION_DESCRIPTOR.index -> builder.schemaVersion = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
