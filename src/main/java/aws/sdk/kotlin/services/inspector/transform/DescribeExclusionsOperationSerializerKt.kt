package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.DescribeExclusionsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDescribeExclusionsOperationBody(context: ExecutionContext, input: DescribeExclusionsRequest): ByteArray {
    val serializer = JsonSerializer()
    val EXCLUSIONARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("exclusionArns"))
    val LOCALE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("locale"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXCLUSIONARNS_DESCRIPTOR)
        field(LOCALE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        if (input.exclusionArns != null) {
            listField(EXCLUSIONARNS_DESCRIPTOR) {
                for (el0 in input.exclusionArns) {
                    serializeString(el0)
                }
            }
        }
        input.locale?.let { field(LOCALE_DESCRIPTOR, it.value) }
    }

    return serializer.toByteArray()
}
