package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.SetTagsForResourceRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

/**
 * Builds a POST request whose JSON body carries resourceArn and tags; the operation is not encoded
 * in the path.
 */
class SetTagsForResourceOperationSerializer : HttpSerialize<SetTagsForResourceRequest> {
    override suspend fun serialize(context: ExecutionContext, input: SetTagsForResourceRequest): HttpRequestBuilder =
        HttpRequestBuilder()
            .apply {
                
            method = HttpMethod.POST
                
            url {
                // Path is always the root; nothing from the input goes into the URL.
                path = "/"
            }
                
            val payload = serializeSetTagsForResourceOperationBody(context, input)
            body = ByteArrayContent(payload)
        }
    .apply {
            // Content-Type is added only when a body exists, and setMissing keeps any value
            // already set upstream.
            if (body !is HttpBody.Empty) {
                headers.setMissing("Content-Type", "application/x-amz-json-1.1")
            }
        }
}
