package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.DescribeAssessmentRunsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class DescribeAssessmentRunsOperationSerializer : HttpSerialize<DescribeAssessmentRunsRequest>{
    override suspend fun serialize(context: ExecutionContext, input: DescribeAssessmentRunsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            path = "/"
        }
        
        // The body is always set from the serialized bytes, even when the request has no fields.
        builder.body = ByteArrayContent(serializeDescribeAssessmentRunsOperationBody(context, input))

        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves in place any Content-Type that is already on the builder.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        return builder
    }
}
