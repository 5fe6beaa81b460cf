/*
 * Reads one JSON object into a NetworkInterface. Field descriptors map the three JSON names to
 * indices, and a loop takes fields in whatever order they arrive. The securityGroups array is
 * passed element by element to deserializeSecurityGroupDocument. Members absent from the input
 * keep the builder's default.
 */
package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.NetworkInterface
import aws.sdk.kotlin.services.inspector.model.SecurityGroup
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeNetworkInterfaceDocument(deserializer: Deserializer): NetworkInterface {
    val builder = NetworkInterface.Builder()
    val NETWORKINTERFACEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("networkInterfaceId"))
    val PRIVATEIPADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("privateIpAddress"))
    val SECURITYGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("securityGroups"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NETWORKINTERFACEID_DESCRIPTOR)
        field(PRIVATEIPADDRESS_DESCRIPTOR)
        field(SECURITYGROUPS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex returns a declared descriptor's index, null once the object ends,
            // or another value for an undeclared key, which skipValue passes over whole, nested
            // content included.
            when (findNextFieldIndex()) {
                NETWORKINTERFACEID_DESCRIPTOR.index -> builder.networkInterfaceId = deserializeString()
                PRIVATEIPADDRESS_DESCRIPTOR.index -> builder.privateIpAddress = deserializeString()
                SECURITYGROUPS_DESCRIPTOR.index -> builder.securityGroups = deserializer.deserializeList(SECURITYGROUPS_DESCRIPTOR) {
                    val col0 = mutableListOf<SecurityGroup>()
                    while (hasNextElement()) {
                        // A null element must still be consumed with deserializeNull so the cursor
                        // moves past it, but it is not added, so [{...}, null] yields a one-item
                        // list.
                        if (!nextHasValue()) {
                            deserializeNull()
                            continue
                        }
                        col0.add(deserializeSecurityGroupDocument(deserializer))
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
