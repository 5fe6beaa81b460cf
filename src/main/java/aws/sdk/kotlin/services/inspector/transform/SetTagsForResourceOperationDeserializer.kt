/*
 * Turns a SetTagsForResource HTTP response into a result or a thrown exception. A success status
 * gives an empty response object. Any other status goes to the error path, which never returns.
 * The error path reads the body once, decodes the error code, and maps each known code to its
 * typed exception deserializer. An unknown code becomes a generic InspectorException that carries
 * the decoded message.
 */
package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.inspector.model.InspectorException
import aws.sdk.kotlin.services.inspector.model.SetTagsForResourceResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class SetTagsForResourceOperationDeserializer : HttpDeserialize<SetTagsForResourceResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): SetTagsForResourceResponse {
        // The throw function returns Nothing, so the builder below runs only on success, and the
        // success body is never read.
        if (!response.status.isSuccess()) throwSetTagsForResourceError(context, response)

        val builder = SetTagsForResourceResponse.Builder()
        return builder.build()
    }
}

internal suspend fun throwSetTagsForResourceError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // readAll consumes the body stream, so the exception deserializers below are given
    // wrappedResponse, which carries the bytes already read.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error details themselves cannot be parsed, the cause is kept and metadata is
        // attached with null details.
        throw InspectorException("Failed to parse response as 'awsJson1_1' error", ex).also { it.setAseErrorMetadata(wrappedResponse, null) }
    }
    val ex = when(errorDetails.code) {
            "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
            "InvalidInputException" -> InvalidInputExceptionDeserializer().deserialize(context, wrappedResponse)
            "NoSuchEntityException" -> NoSuchEntityExceptionDeserializer().deserialize(context, wrappedResponse)
            "ServiceTemporarilyUnavailableException" -> ServiceTemporarilyUnavailableExceptionDeserializer().deserialize(context, wrappedResponse)
            "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> InspectorException(errorDetails.message)
    }
    // Metadata is attached after the exception is chosen, so typed and generic exceptions both
    // carry it.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}
