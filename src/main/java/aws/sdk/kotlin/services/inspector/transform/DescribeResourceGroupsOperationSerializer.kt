/*
 * Turns a DescribeResourceGroupsRequest into an HTTP POST to the root path whose body is the JSON
 * object built by the internal body function. The serializer class calls that function, wraps the
 * returned bytes as the request body, then adds a JSON content type.
 */
package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.DescribeResourceGroupsRequest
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
import aws.smithy.kotlin.runtime.serde.serializeStruct

class DescribeResourceGroupsOperationSerializer : HttpSerialize<DescribeResourceGroupsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeResourceGroupsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val payload = serializeDescribeResourceGroupsOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already present on the builder unchanged.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeDescribeResourceGroupsOperationBody(context: ExecutionContext, input: DescribeResourceGroupsRequest): ByteArray {
    val serializer = JsonSerializer()
    // The JSON key is taken from JsonSerialName, so the written name is resourceGroupArns whatever
    // the Kotlin property is called.
    val RESOURCEGROUPARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("resourceGroupArns"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESOURCEGROUPARNS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list leaves the key out entirely, so such input serializes to {}, while an empty
        // non-null list writes "resourceGroupArns":[].
        if (input.resourceGroupArns != null) {
            listField(RESOURCEGROUPARNS_DESCRIPTOR) {
                for (el0 in input.resourceGroupArns) {
                    serializeString(el0)
                }
            }
        }
    }

    return serializer.toByteArray()
}
