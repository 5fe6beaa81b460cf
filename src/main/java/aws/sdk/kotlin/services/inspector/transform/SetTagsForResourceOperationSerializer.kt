/*
 * Builds the HTTP request for the SetTagsForResource operation. serialize sets a POST to path "/"
 * and fills the body from serializeSetTagsForResourceOperationBody. A second apply then adds the
 * JSON 1.1 Content-Type. The body function writes one JSON object with the resource ARN and a tags
 * array, and hands each tag to serializeTagDocument.
 */
package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.SetTagsForResourceRequest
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
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class SetTagsForResourceOperationSerializer : HttpSerialize<SetTagsForResourceRequest> {
    override suspend fun serialize(context: ExecutionContext, input: SetTagsForResourceRequest): HttpRequestBuilder =
        HttpRequestBuilder()
            .apply {
                
            method = HttpMethod.POST
                
            url {
                path = "/"
            }
                
            val payload = serializeSetTagsForResourceOperationBody(context, input)
            body = ByteArrayContent(payload)
        }
    .apply {
            // Content-Type is added only when a body is present, and setMissing leaves any value
            // that is already set.
            if (body !is HttpBody.Empty) {
                headers.setMissing("Content-Type", "application/x-amz-json-1.1")
            }
        }
}

internal fun serializeSetTagsForResourceOperationBody(context: ExecutionContext, input: SetTagsForResourceRequest): ByteArray {
        val serializer = JsonSerializer()
        // The descriptors are rebuilt on every call and map the request properties to the JSON
        // keys "resourceArn" and "tags".
        val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceArn"))
        val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(RESOURCEARN_DESCRIPTOR)
            field(TAGS_DESCRIPTOR)
        }
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // A null resourceArn leaves the key out entirely instead of writing a JSON null.
            input.resourceArn?.let {field(RESOURCEARN_DESCRIPTOR, it)}
            // Null tags omit the "tags" key, while an empty list writes an empty array.
            if (input.tags != null) {
                listField(TAGS_DESCRIPTOR) {
                    for (el0 in input.tags) {
                        // Each tag is written as a nested JSON object by serializeTagDocument, in
                        // list order.
                        serializeSdkSerializable(asSdkSerializable(el0, ::serializeTagDocument))
                    }
                }
            }
        }
        // The bytes are taken only after serializeStruct returns, so the object is already closed.
        return serializer.toByteArray()
    }
