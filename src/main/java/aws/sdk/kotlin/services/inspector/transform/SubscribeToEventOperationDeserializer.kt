/*
 * Turns the HTTP response of the subscribe-to-event call into a SubscribeToEventResponse, or
 * throws. Non-success statuses go to throwSubscribeToEventError, which reads the body, parses the
 * error code and throws a matching exception. Its code list adds LimitExceededException to the
 * codes handled for stopping a run.
 */
package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.inspector.model.InspectorException
import aws.sdk.kotlin.services.inspector.model.SubscribeToEventResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public class SubscribeToEventOperationDeserializer : HttpDeserialize<SubscribeToEventResponse> {
    public override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): SubscribeToEventResponse {
        // The helper returns Nothing, so any code after this check runs only for a successful
        // status.
        if (!response.status.isSuccess()) {
            throwSubscribeToEventError(context, response)
        }

        // No response fields are read, so success yields an empty response.
        val builder = SubscribeToEventResponse.Builder()

        return builder.build()
    }
}

internal suspend fun throwSubscribeToEventError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The payload is read once and rewrapped so that the chosen per-code deserializer gets the
    // same bytes.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // Parse failures are rethrown with the original exception as the cause, and metadata is
        // set with null details.
        throw InspectorException("Failed to parse response as 'awsJson1_1' error", ex).also { it.setAseErrorMetadata(wrappedResponse, null) }
    }
    // For example, code LimitExceededException selects its deserializer, while any code not
    // listed, including a missing one, gives a plain InspectorException with the parsed message.
    val ex = when (errorDetails.code) {
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidInputException" -> InvalidInputExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "NoSuchEntityException" -> NoSuchEntityExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceTemporarilyUnavailableException" -> ServiceTemporarilyUnavailableExceptionDeserializer().deserialize(context, wrappedResponse)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> InspectorException(errorDetails.message)
    }
    // Metadata is attached in every branch, including the generic fallback, before the exception
    // is thrown.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}
