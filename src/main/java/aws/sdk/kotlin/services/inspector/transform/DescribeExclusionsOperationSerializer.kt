/*
 * Builds the DescribeExclusions request as a POST to the root path. Its body is a JSON object that
 * serializeDescribeExclusionsOperationBody writes from the request's exclusionArns and locale. The
 * serializer wraps those bytes as the body and then sets the JSON 1.1 content type unless one is
 * already present.
 */
package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.DescribeExclusionsRequest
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

internal class DescribeExclusionsOperationSerializer : HttpSerialize<DescribeExclusionsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeExclusionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        builder.body = ByteArrayContent(serializeDescribeExclusionsOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type a caller already set unchanged.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeDescribeExclusionsOperationBody(context: ExecutionContext, input: DescribeExclusionsRequest): ByteArray {
    val serializer = JsonSerializer()
    // The JSON key names here are the wire names, so renaming them changes what the service
    // receives.
    val EXCLUSIONARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("exclusionArns"))
    val LOCALE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("locale"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXCLUSIONARNS_DESCRIPTOR)
        field(LOCALE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list writes no exclusionArns key at all, while a non-null list is written as a
        // JSON array of its strings in order.
        if (input.exclusionArns != null) {
            listField(EXCLUSIONARNS_DESCRIPTOR) {
                for (el0 in input.exclusionArns) {
                    serializeString(el0)
                }
            }
        }
        // locale is written as its value string rather than the enum object, and a null locale
        // leaves the key out.
        input.locale?.let { field(LOCALE_DESCRIPTOR, it.value) }
    }

    // The bytes are taken only after serializeStruct returns, once the object is closed.
    return serializer.toByteArray()
}
