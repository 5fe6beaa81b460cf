package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.DescribeResourceGroupsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class DescribeResourceGroupsOperationSerializer : HttpSerialize<DescribeResourceGroupsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeResourceGroupsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Every request goes as a POST to the root path.
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val payload = serializeDescribeResourceGroupsOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already on the request untouched.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
