package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.DescribeResourceGroupsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDescribeResourceGroupsOperationBody(context: ExecutionContext, input: DescribeResourceGroupsRequest): ByteArray {
    val serializer = JsonSerializer()
    val RESOURCEGROUPARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("resourceGroupArns"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESOURCEGROUPARNS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list leaves the key out entirely, while an empty list is written as [].
        if (input.resourceGroupArns != null) {
            listField(RESOURCEGROUPARNS_DESCRIPTOR) {
                // ARNs are written in list order.
                for (el0 in input.resourceGroupArns) {
                    serializeString(el0)
                }
            }
        }
    }

    // Even with no fields set, the struct is still written, so the body is a JSON object rather
    // than empty.
    return serializer.toByteArray()
}
