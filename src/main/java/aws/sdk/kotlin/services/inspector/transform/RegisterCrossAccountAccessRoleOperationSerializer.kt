/*
 * Builds the HTTP request for the RegisterCrossAccountAccessRole operation: a POST to the root
 * path whose body is a JSON object written by the helper function below. The serializer class sets
 * the method and URL, asks the helper for the payload bytes, and then adds the JSON 1.1 content
 * type.
 */
package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.RegisterCrossAccountAccessRoleRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

class RegisterCrossAccountAccessRoleOperationSerializer() : HttpSerialize<RegisterCrossAccountAccessRoleRequest> {
    override suspend fun serialize(context: ExecutionContext, input: RegisterCrossAccountAccessRoleRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url { path = "/" }
        // The JSON body is fully built as a byte array before it is attached, so the body always
        // has a known length.
        val payload = serializeRegisterCrossAccountAccessRoleOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type header already on the builder and adds this one
            // only when none is set.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeRegisterCrossAccountAccessRoleOperationBody(context: ExecutionContext, input: RegisterCrossAccountAccessRoleRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on each call and tie the Kotlin property to the JSON key
    // "roleArn".
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("roleArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ROLEARN_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // A null roleArn writes no field at all, so the body is then just an empty JSON object
        // "{}".
        input.roleArn?.let { field(ROLEARN_DESCRIPTOR, it) }
    }
    .endStruct()
    return serializer.toByteArray()
}
