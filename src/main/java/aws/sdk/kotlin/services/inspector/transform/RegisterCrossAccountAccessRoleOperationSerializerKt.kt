package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.RegisterCrossAccountAccessRoleRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeRegisterCrossAccountAccessRoleOperationBody(context: ExecutionContext, input: RegisterCrossAccountAccessRoleRequest): ByteArray {
    val serializer = JsonSerializer()
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("roleArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ROLEARN_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // A null roleArn leaves the field out, so the struct is written with no members.
        input.roleArn?.let { field(ROLEARN_DESCRIPTOR, it) }
    }
    .endStruct()
    // The struct must be closed before the bytes are taken.
    return serializer.toByteArray()
}
