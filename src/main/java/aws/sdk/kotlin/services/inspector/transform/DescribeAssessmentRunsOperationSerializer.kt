/*
 * Builds the DescribeAssessmentRuns HTTP request as a POST to "/" with a JSON body. The body is
 * produced by serializeDescribeAssessmentRunsOperationBody, and the content type is then added
 * only if the caller has not already set one.
 */
package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.DescribeAssessmentRunsRequest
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

class DescribeAssessmentRunsOperationSerializer : HttpSerialize<DescribeAssessmentRunsRequest>{
    override suspend fun serialize(context: ExecutionContext, input: DescribeAssessmentRunsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            path = "/"
        }
        
        // The body is serialized fully into memory before the request is returned.
        builder.body = ByteArrayContent(serializeDescribeAssessmentRunsOperationBody(context, input))

        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already set on the builder in place.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        return builder
    }
}

/**
 * Writes a JSON object whose only possible member is assessmentRunArns. When the list is null the
 * member is omitted and an empty object is produced, while an empty list is written as an empty
 * array.
 */
internal fun serializeDescribeAssessmentRunsOperationBody(context: ExecutionContext, input: DescribeAssessmentRunsRequest): ByteArray {
    val serializer = JsonSerializer()
    val ASSESSMENTRUN_ARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("assessmentRunArns"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSESSMENTRUN_ARNS_DESCRIPTOR)
    }
    val objSerializer = serializer.beginStruct(OBJ_DESCRIPTOR)
    if (input.assessmentRunArns != null) {
        objSerializer.listField(ASSESSMENTRUN_ARNS_DESCRIPTOR) {
            // Elements are written in list order, each as a JSON string.
            for(el0 in input.assessmentRunArns) {
                serializeString(el0)
            }
        }
    }
    objSerializer.endStruct()
    return serializer.toByteArray()
}
