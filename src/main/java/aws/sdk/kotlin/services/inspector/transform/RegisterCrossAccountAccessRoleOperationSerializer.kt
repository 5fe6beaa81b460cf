package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.RegisterCrossAccountAccessRoleRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

/**
 * Builds a POST to "/" whose body is the request encoded as JSON.
 */
class RegisterCrossAccountAccessRoleOperationSerializer() : HttpSerialize<RegisterCrossAccountAccessRoleRequest> {
    override suspend fun serialize(context: ExecutionContext, input: RegisterCrossAccountAccessRoleRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url { path = "/" }
        val payload = serializeRegisterCrossAccountAccessRoleOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type that is already on the builder.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
