/*
 * Reads a JSON object into AssetAttributes from a Deserializer placed on it. Scalar keys are
 * copied to the builder and ipv4Addresses becomes a list of strings. Each element of
 * networkInterfaces is handed to deserializeNetworkInterfaceDocument on the same deserializer, so
 * every nested object is read in stream order before the loop looks for the next key.
 */
package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.AssetAttributes
import aws.sdk.kotlin.services.inspector.model.NetworkInterface
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAssetAttributesDocument(deserializer: Deserializer): AssetAttributes {
    val builder = AssetAttributes.Builder()
    val AGENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("agentId"))
    val AMIID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("amiId"))
    val HOSTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("hostname"))
    val IPV4ADDRESSES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ipv4Addresses"))
    val NETWORKINTERFACES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("networkInterfaces"))
    val SCHEMAVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("schemaVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AGENTID_DESCRIPTOR)
        field(AMIID_DESCRIPTOR)
        field(HOSTNAME_DESCRIPTOR)
        field(IPV4ADDRESSES_DESCRIPTOR)
        field(NETWORKINTERFACES_DESCRIPTOR)
        field(SCHEMAVERSION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                AGENTID_DESCRIPTOR.index -> builder.agentId = deserializeString()
                AMIID_DESCRIPTOR.index -> builder.amiId = deserializeString()
                HOSTNAME_DESCRIPTOR.index -> builder.hostname = deserializeString()
                // Null elements are read off and skipped instead of stored, so the list holds only
                // real strings and can be shorter than the JSON array; an empty array gives an
                // empty list.
                IPV4ADDRESSES_DESCRIPTOR.index -> builder.ipv4Addresses = deserializer.deserializeList(IPV4ADDRESSES_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) {
                            deserializeNull()
                            continue
                        }
                        col0.add(deserializeString())
                    }
                    col0
                }
                // Each non-null element is a whole object parsed by
                // deserializeNetworkInterfaceDocument, which must leave the reader just past that
                // object so hasNextElement can see the next one.
                NETWORKINTERFACES_DESCRIPTOR.index -> builder.networkInterfaces = deserializer.deserializeList(NETWORKINTERFACES_DESCRIPTOR) {
                    val col0 = mutableListOf<NetworkInterface>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) {
                            deserializeNull()
                            continue
                        }
                        col0.add(deserializeNetworkInterfaceDocument(deserializer))
                    }
                    col0
                }
                SCHEMAVERSION_DESCRIPTOR.index -> builder.schemaVersion = deserializeInt()
                // Reaching the end of the object ends the loop, and the builder is built with
                // whatever fields were present; keys absent from the JSON leave their builder
                // fields unset.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
