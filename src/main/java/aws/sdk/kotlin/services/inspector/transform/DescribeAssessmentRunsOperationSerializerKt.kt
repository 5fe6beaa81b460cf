package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.DescribeAssessmentRunsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeDescribeAssessmentRunsOperationBody(context: ExecutionContext, input: DescribeAssessmentRunsRequest): ByteArray {
    val serializer = JsonSerializer()
    val ASSESSMENTRUN_ARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("assessmentRunArns"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSESSMENTRUN_ARNS_DESCRIPTOR)
    }
    // The struct is always opened and closed, so a request with no ARNs still produces an empty
    // JSON object.
    val objSerializer = serializer.beginStruct(OBJ_DESCRIPTOR)
    // A null list is left out entirely, while an empty list is written as [].
    if (input.assessmentRunArns != null) {
        objSerializer.listField(ASSESSMENTRUN_ARNS_DESCRIPTOR) {
            for(el0 in input.assessmentRunArns) {
                serializeString(el0)
            }
        }
    }
    objSerializer.endStruct()
    return serializer.toByteArray()
}
