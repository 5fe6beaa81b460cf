/*
 * Turns a DescribeResourceGroups HTTP response into either a response object or a thrown
 * exception. On a non-success status, the error path reads the body, parses the error code with
 * RestJsonErrorDeserializer and dispatches to a per-code exception deserializer. On success the
 * body is parsed into failedItems, a map of FailedItemDetails, and resourceGroups, a list of
 * ResourceGroup. Both paths read the body with readAll, and the error path passes a response
 * rebuilt with that payload to the exception deserializers.
 */
package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.inspector.model.DescribeResourceGroupsResponse
import aws.sdk.kotlin.services.inspector.model.FailedItemDetails
import aws.sdk.kotlin.services.inspector.model.InspectorException
import aws.sdk.kotlin.services.inspector.model.ResourceGroup
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class DescribeResourceGroupsOperationDeserializer : HttpDeserialize<DescribeResourceGroupsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeResourceGroupsResponse {
        // throwDescribeResourceGroupsError returns Nothing, so a failed status never reaches the
        // builder below.
        if (!response.status.isSuccess()) throwDescribeResourceGroupsError(context, response)
        val builder = DescribeResourceGroupsResponse.Builder()
        // An absent body leaves both fields unset rather than failing.
        response.body.readAll()?.let { deserializeDescribeResourceGroupsOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwDescribeResourceGroupsError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // wrappedResponse carries the bytes read here, and it, not response, is handed to the
    // exception deserializers, which call readAll on its body themselves.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, an InspectorException wrapping the cause is thrown
        // with null error details, so no per-code branch runs.
        throw InspectorException("Failed to parse response as 'awsJson1_1' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }

    // A missing code becomes the empty string, which matches no branch and falls to the generic
    // InspectorException; a code of "InvalidInputException" instead builds that type from the body
    // and then attaches the response and errorDetails to it.
    when (errorDetails.code ?: "") {
        "InternalException" -> {
            val ex = InternalExceptionDeserializer().deserialize(context, wrappedResponse)
            ex.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw ex
        }
        "InvalidInputException" -> {
            val ex = InvalidInputExceptionDeserializer().deserialize(context, wrappedResponse)
            ex.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw ex
        }
        else -> {
            // Codes other than the two above give a plain InspectorException built from the parsed
            // message alone, so body fields such as canRetry are not carried over.
            val ex = InspectorException(errorDetails.message)
            ex.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw ex
        }
    }
}

internal fun deserializeDescribeResourceGroupsOperationBody(builder: DescribeResourceGroupsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val FAILEDITEMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("failedItems"))
    val RESOURCEGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("resourceGroups"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FAILEDITEMS_DESCRIPTOR)
        field(RESOURCEGROUPS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                FAILEDITEMS_DESCRIPTOR.index -> {
                    // Each key is read with key() before the value is checked, so a null value
                    // still consumes its key and the entry is left out; {"a": {...}, "b": null}
                    // gives a one-entry map.
                    builder.failedItems = deserializer.deserializeMap(FAILEDITEMS_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, FailedItemDetails>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // null entries are consumed and dropped
                            if (!nextHasValue()) {
                                deserializeNull()
                                continue
                            }
                            val v0 = deserializeFailedItemDetailsDocument(deserializer)
                            map0[k0] = v0
                        }
                        map0
                    }
                }
                RESOURCEGROUPS_DESCRIPTOR.index -> {
                    builder.resourceGroups = deserializer.deserializeList(RESOURCEGROUPS_DESCRIPTOR) {
                        val col0 = mutableListOf<ResourceGroup>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            if (!nextHasValue()) {
                                deserializeNull()
                                continue
                            }
                            val el0 = deserializeResourceGroupDocument(deserializer)
                            col0.add(el0)
                        }
                        col0
                    }
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
