package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.StopAssessmentRunRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeStopAssessmentRunOperationBody(context: ExecutionContext, input: StopAssessmentRunRequest): ByteArray {
    val serializer = JsonSerializer()
    val assessmentRunArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("assessmentRunArn"))
    val stopActionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stopAction"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(assessmentRunArnDescriptor)
        field(stopActionDescriptor)
    }
    serializer.beginStruct(objDescriptor).apply {
        // Null fields are left out rather than written as JSON null. With both null the body is an
        // empty object.
        input.assessmentRunArn?.let { field(assessmentRunArnDescriptor, it) }
        // The enum is sent as its wire string value.
        input.stopAction?.let { field(stopActionDescriptor, it.value) }
    }.endStruct()
    return serializer.toByteArray()
}
