/*
 * Turns the HTTP response of RemoveAttributesFromFindings into either a response object or a
 * thrown exception. The deserializer class checks the status first. Error responses go to the
 * throw function, which parses the error code and picks a matching exception deserializer.
 * Successful bodies are read into a builder by the body function, which fills in the failedItems
 * map.
 */
package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.inspector.model.FailedItemDetails
import aws.sdk.kotlin.services.inspector.model.InspectorException
import aws.sdk.kotlin.services.inspector.model.RemoveAttributesFromFindingsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class RemoveAttributesFromFindingsOperationDeserializer() : HttpDeserialize<RemoveAttributesFromFindingsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): RemoveAttributesFromFindingsResponse {
        // The throw function returns Nothing, so on a non-success status the code below it never
        // runs.
        if (!response.status.isSuccess()) throwRemoveAttributesFromFindingsError(context, response)
        val builder = RemoveAttributesFromFindingsResponse.Builder()
        val payload = response.body.readAll()
        // If there is no payload, the builder is built with nothing set, so failedItems stays at
        // its default.
        if (payload != null) { deserializeRemoveAttributesFromFindingsOperationBody(builder, payload) }
        return builder.build()
    }
}

internal suspend fun throwRemoveAttributesFromFindingsError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body has already been read once here, so the response is rewrapped with the bytes. This
    // lets each exception deserializer read the payload again.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, a generic InspectorException is thrown with the
        // parse failure as its cause and no error details in its metadata.
        throw InspectorException("Failed to parse response as 'awsJson1_1' error", ex).also { it.setAseErrorMetadata(wrappedResponse, null) }
    }
    // The error code selects the exception type. Any code not listed, for example
    // "ThrottlingException", falls back to a plain InspectorException that carries only the parsed
    // message.
    val ex = when (errorDetails.code) {
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidInputException" -> InvalidInputExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "NoSuchEntityException" -> NoSuchEntityExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceTemporarilyUnavailableException" -> ServiceTemporarilyUnavailableExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> InspectorException(errorDetails.message)
    }
    // Metadata is attached after the exception is chosen, so every branch gets the raw response
    // and the parsed error details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeRemoveAttributesFromFindingsOperationBody(builder: RemoveAttributesFromFindingsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val FAILEDITEMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("failedItems"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FAILEDITEMS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read in whatever order they arrive. Unknown keys are skipped, and a null
        // index means the object has ended.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // If "failedItems" appears more than once, the last map read replaces the earlier
                // ones.
                FAILEDITEMS_DESCRIPTOR.index -> builder.failedItems = deserializer.deserializeMap(FAILEDITEMS_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, FailedItemDetails>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        // Entries with a null value are consumed and left out. For example, {"a":
                        // null, "b": {...}} yields a map that holds only "b".
                        if (!nextHasValue()) {
                            deserializeNull()
                            continue
                        }
                        // Each non-null value is parsed as a FailedItemDetails object through the
                        // shared deserializer, which keeps its place in the stream.
                        map0[k0] = deserializeFailedItemDetailsDocument(deserializer)
                    }
                    map0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
