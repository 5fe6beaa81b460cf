/*
 * Builds the CreateResourceGroup HTTP request as a POST to path "/" with a JSON body. That body
 * comes from serializeCreateResourceGroupOperationBody, which writes only the resourceGroupTags
 * list and encodes each tag with serializeResourceGroupTagDocument.
 */
package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.CreateResourceGroupRequest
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
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

public class CreateResourceGroupOperationSerializer : HttpSerialize<CreateResourceGroupRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateResourceGroupRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path = "/"
        }

        val payload = serializeCreateResourceGroupOperationBody(context, input)
        body = ByteArrayContent(payload)
        if(body !is HttpBody.Empty) {
            headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
    }
}

internal fun serializeCreateResourceGroupOperationBody(context: ExecutionContext, input: CreateResourceGroupRequest): ByteArray {
    val serializer = JsonSerializer()
    // This descriptor ties the list to the JSON key "resourceGroupTags", so changing the string
    // changes the name sent on the wire.
    val RESOURCEGROUPTAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("resourceGroupTags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESOURCEGROUPTAGS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null tag list writes no resourceGroupTags key, leaving an empty object. An empty list
        // still writes the key with an empty array.
        input.resourceGroupTags?.let{
            listField(RESOURCEGROUPTAGS_DESCRIPTOR) {
                for (el in it) {
                    // Elements keep their list order, so tags [a, b] become a two-element JSON
                    // array with a first.
                    serializeSdkSerializable(el.asSdkSerializable(::serializeResourceGroupTagDocument))
                }
            }
        }
    }


    // The returned bytes are the whole JSON text and become the request body unchanged.
    return serializer.toByteArray()
}
