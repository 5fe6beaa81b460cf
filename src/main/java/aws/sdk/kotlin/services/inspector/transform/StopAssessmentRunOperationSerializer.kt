/*
 * Builds the HTTP request for the stop-assessment-run call as a POST to the root path. The JSON
 * body comes from serializeStopAssessmentRunOperationBody. The body must be assigned before the
 * Content-Type check, because that check reads it.
 */
package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.StopAssessmentRunRequest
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

public class StopAssessmentRunOperationSerializer : HttpSerialize<StopAssessmentRunRequest> {
    public override suspend fun serialize(context: ExecutionContext, input: StopAssessmentRunRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST

        builder.url {
            path = "/"
        }

        val documentBody = serializeStopAssessmentRunOperationBody(context, input)
        builder.body = ByteArrayContent(documentBody)

        // The body was just set to ByteArrayContent, so this branch runs, and setMissing keeps any
        // Content-Type already on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        return builder
    }
}

internal fun serializeStopAssessmentRunOperationBody(context: ExecutionContext, input: StopAssessmentRunRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor names one JSON key, and both are registered on the object descriptor that is
    // passed to beginStruct.
    val assessmentRunArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("assessmentRunArn"))
    val stopActionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stopAction"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(assessmentRunArnDescriptor)
        field(stopActionDescriptor)
    }
    serializer.beginStruct(objDescriptor).apply {
        // Null members are skipped rather than written as null: with assessmentRunArn "arn-1" and
        // no stopAction the body is {"assessmentRunArn":"arn-1"}, and with both null it is {}.
        input.assessmentRunArn?.let { field(assessmentRunArnDescriptor, it) }
        // stopAction is written as its value string.
        input.stopAction?.let { field(stopActionDescriptor, it.value) }
    }.endStruct()
    return serializer.toByteArray()
}
