/*
 * Turns the HTTP response of the stop-assessment-run call into a StopAssessmentRunResponse, or
 * throws. deserialize checks the status first, and on failure hands off to
 * throwStopAssessmentRunError, which reads the error body, parses its code and chooses which
 * exception to throw.
 */
package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.inspector.model.InspectorException
import aws.sdk.kotlin.services.inspector.model.StopAssessmentRunResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public class StopAssessmentRunOperationDeserializer : HttpDeserialize<StopAssessmentRunResponse> {
    public override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): StopAssessmentRunResponse {
        // The helper returns Nothing, so the builder below is reached only for successful
        // responses.
        if (!response.status.isSuccess()) {
            throwStopAssessmentRunError(context, response)
        }

        // No headers or body fields are read on success, so the response is built with no members
        // set.
        val builder = StopAssessmentRunResponse.Builder()

        return builder.build()
    }
}

internal suspend fun throwStopAssessmentRunError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once into payload, and wrappedResponse carries those bytes so the per-code
    // deserializer chosen below gets the same error body.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, the parse failure becomes the cause, and metadata is
        // set with null details since none were parsed.
        val err = InspectorException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(err, wrappedResponse, null)
        throw err
    }

    // For example, code NoSuchEntityException yields that modelled exception, while an unlisted or
    // absent code falls back to a plain InspectorException holding only the parsed message.
    val ex = when (errorDetails.code) {
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidInputException" -> InvalidInputExceptionDeserializer().deserialize(context, wrappedResponse)
        "NoSuchEntityException" -> NoSuchEntityExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceTemporarilyUnavailableException" -> ServiceTemporarilyUnavailableExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> InspectorException(errorDetails.message)
    }

    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
