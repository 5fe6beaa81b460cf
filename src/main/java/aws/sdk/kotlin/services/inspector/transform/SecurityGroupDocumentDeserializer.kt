/*
 * Reads one JSON object into a SecurityGroup. A descriptor lists the two known string fields, and
 * each field is read in turn and sent by its index to the matching builder property. Fields that
 * are absent stay unset on the builder.
 */
package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.SecurityGroup
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSecurityGroupDocument(deserializer: Deserializer): SecurityGroup {
    val builder = SecurityGroup.Builder()
    val GROUPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("groupId"))
    val GROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("groupName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GROUPID_DESCRIPTOR)
        field(GROUPNAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // A null index means the object has ended and stops the loop. Any unknown index goes
            // to skipValue, which keeps the reader in step with the input.
            when (findNextFieldIndex()) {
                GROUPID_DESCRIPTOR.index -> builder.groupId = deserializeString()
                GROUPNAME_DESCRIPTOR.index -> builder.groupName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
