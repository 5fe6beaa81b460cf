/*
 * Reads one JSON object into a Finding by declaring a field descriptor for each known key, then
 * walking the fields the deserializer reports and assigning each value onto a Finding.Builder.
 * Nested objects and list elements are handed to other deserialize*Document functions that read
 * from the same deserializer, so each of them must consume exactly its own value before the loop
 * asks for the next field. Keys with no matching descriptor are skipped, and the builder is built
 * only after the whole struct has been read.
 */
package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.AssetType
import aws.sdk.kotlin.services.inspector.model.Attribute
import aws.sdk.kotlin.services.inspector.model.Finding
import aws.sdk.kotlin.services.inspector.model.Severity
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Reads a single struct from the deserializer's current position; builder properties whose keys
 * are absent from the input are simply never assigned here.
 */
fun deserializeFindingDocument(deserializer: Deserializer): Finding {
    val builder = Finding.Builder()
    // Each descriptor pairs a JSON key with the kind of value expected under it; the when below
    // matches on each descriptor's index, so a key only maps to a builder property if its
    // descriptor is also registered in objDescriptor.
    val arnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val assetAttributesDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("assetAttributes"))
    val assetTypeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("assetType"))
    val attributesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("attributes"))
    val confidenceDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("confidence"))
    val createdAtDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val descriptionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val idDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val indicatorOfCompromiseDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("indicatorOfCompromise"))
    val numericSeverityDescriptor = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("numericSeverity"))
    val recommendationDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("recommendation"))
    val schemaVersionDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("schemaVersion"))
    val serviceDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("service"))
    val serviceAttributesDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("serviceAttributes"))
    val severityDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("severity"))
    val titleDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("title"))
    val updatedAtDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updatedAt"))
    val userAttributesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("userAttributes"))
    // All eighteen descriptors are registered so the struct reader can map incoming keys to their
    // indices.
    val objDescriptor = SdkObjectDescriptor.build {
        field(arnDescriptor)
        field(assetAttributesDescriptor)
        field(assetTypeDescriptor)
        field(attributesDescriptor)
        field(confidenceDescriptor)
        field(createdAtDescriptor)
        field(descriptionDescriptor)
        field(idDescriptor)
        field(indicatorOfCompromiseDescriptor)
        field(numericSeverityDescriptor)
        field(recommendationDescriptor)
        field(schemaVersionDescriptor)
        field(serviceDescriptor)
        field(serviceAttributesDescriptor)
        field(severityDescriptor)
        field(titleDescriptor)
        field(updatedAtDescriptor)
        field(userAttributesDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        // Loops until findNextFieldIndex returns null at the end of the object; every branch must
        // read its whole value, including nested structs and lists, or the next call would start
        // in the middle of that value, and keys with no matching branch go to skipValue for the
        // same reason.
        while (true) {
            when (findNextFieldIndex()) {
                arnDescriptor.index -> builder.arn = deserializeString()
                // Delegates to the nested struct reader, which advances the same deserializer past
                // the whole assetAttributes object.
                assetAttributesDescriptor.index -> builder.assetAttributes = deserializeAssetAttributesDocument(deserializer)
                // The raw string is converted through AssetType.fromValue rather than stored as
                // text.
                assetTypeDescriptor.index -> builder.assetType = AssetType.fromValue(deserializeString())
                // Builds a fresh list for each occurrence of the key, so if the key appears twice
                // the later list replaces the earlier one.
                attributesDescriptor.index -> builder.attributes =
                    deserializer.deserializeList(attributesDescriptor) {
                        val col0 = mutableListOf<Attribute>()
                        while (hasNextElement()) {
                            // null list entries are consumed and dropped
                            if (!nextHasValue()) {
                                deserializeNull()
                                continue
                            }
                            // Only non-null entries reach here, so an array like [a, null, b]
                            // yields a two-element list.
                            val el0 = deserializeAttributeDocument(deserializer)
                            col0.add(el0)
                        }
                        col0
                    }
                confidenceDescriptor.index -> builder.confidence = deserializeInt()
                // The timestamp is read as its textual epoch-seconds form and parsed by
                // Instant.fromEpochSeconds, so a numeric value such as 12 becomes the instant 12
                // seconds after the epoch.
                createdAtDescriptor.index -> builder.createdAt = Instant.fromEpochSeconds(deserializeString())
                descriptionDescriptor.index -> builder.description = deserializeString()
                idDescriptor.index -> builder.id = deserializeString()
                indicatorOfCompromiseDescriptor.index -> builder.indicatorOfCompromise = deserializeBoolean()
                numericSeverityDescriptor.index -> builder.numericSeverity = deserializeDouble()
                recommendationDescriptor.index -> builder.recommendation = deserializeString()
                schemaVersionDescriptor.index -> builder.schemaVersion = deserializeInt()
                serviceDescriptor.index -> builder.service = deserializeString()
                serviceAttributesDescriptor.index -> builder.serviceAttributes = deserializeInspectorServiceAttributesDocument(deserializer)
                // Like assetType, severity is mapped through its enum's fromValue instead of being
                // kept as a plain string.
                severityDescriptor.index -> builder.severity = Severity.fromValue(deserializeString())
                titleDescriptor.index -> builder.title = deserializeString()
                updatedAtDescriptor.index -> builder.updatedAt = Instant.fromEpochSeconds(deserializeString())
                // Same element handling as attributes: null entries are read and dropped, and each
                // element is parsed by deserializeAttributeDocument.
                userAttributesDescriptor.index -> builder.userAttributes =
                    deserializer.deserializeList(userAttributesDescriptor) {
                        val col0 = mutableListOf<Attribute>()
                        while (hasNextElement()) {
                            if (!nextHasValue()) {
                                deserializeNull()
                                continue
                            }
                            val el0 = deserializeAttributeDocument(deserializer)
                            col0.add(el0)
                        }
                        col0
                    }
                // no more fields in the struct
                null -> break
                else -> skipValue()
            }
        }
    }
    // Built only after deserializeStruct returns, so every field present in the input has already
    // been assigned.
    return builder.build()
}
