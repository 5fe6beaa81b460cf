/*
 * Turns an HTTP response for StartAssessmentRun into either a response object or a thrown
 * exception. deserialize first checks the status, and any non-success response goes to
 * throwStartAssessmentRunError. That function reads the body, parses the error code and maps it to
 * a matching exception deserializer, then attaches error metadata and throws. On success, the body
 * bytes are parsed for the single assessmentRunArn field into the response builder.
 */
package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.inspector.model.InspectorException
import aws.sdk.kotlin.services.inspector.model.StartAssessmentRunResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class StartAssessmentRunOperationDeserializer : HttpDeserialize<StartAssessmentRunResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): StartAssessmentRunResponse  {
        // throwStartAssessmentRunError returns Nothing, so the code after this block runs only for
        // success statuses.
        if (!response.status.isSuccess()) {
            throwStartAssessmentRunError(context, response)
        }

        val builder = StartAssessmentRunResponse.Builder()
            // If readAll yields null, parsing is skipped and assessmentRunArn stays unset in the
            // built response.
            response.body.readAll()?.let { deserializeStartAssessmentRunOperationBody(builder, it) }
        return builder.build()
    }
    
}

internal suspend fun throwStartAssessmentRunError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The bytes read here are wrapped back into the response, so every exception deserializer
    // below gets the same payload.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, a generic InspectorException is thrown with the
        // parse failure as its cause and null error details.
        throw InspectorException("Failed to parse response as 'awsJson1_1' error", ex).also { it.setAseErrorMetadata(wrappedResponse, null) }
    }
    // The code is matched as an exact string. For example, "LimitExceededException" picks
    // LimitExceededExceptionDeserializer, and any unrecognised code falls back to a base
    // InspectorException that carries only the message.
    val ex = when (errorDetails.code) {
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidInputException" -> InvalidInputExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "NoSuchEntityException" -> NoSuchEntityExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceTemporarilyUnavailableException" -> ServiceTemporarilyUnavailableExceptionDeserializer().deserialize(context, wrappedResponse)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidCrossAccountRoleException" -> InvalidCrossAccountRoleExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> InspectorException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, including the fallback, before it is
    // thrown.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeStartAssessmentRunOperationBody(builder: StartAssessmentRunResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ASSESSMENTRUNARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("assessmentRunArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSESSMENTRUNARN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null at the end of the object. Unknown
        // keys are skipped, so extra fields in the response do not fail parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ASSESSMENTRUNARN_DESCRIPTOR.index -> builder.assessmentRunArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
