/*
 * Turns an HTTP response of the RegisterCrossAccountAccessRole operation into a result or a thrown
 * exception. A success status returns an empty response without reading the body. Any other status
 * goes to throwRegisterCrossAccountAccessRoleError, which reads the body and gets the error code
 * and message from RestJsonErrorDeserializer. It then throws the exception deserialized for that
 * code.
 */
package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.inspector.model.InspectorException
import aws.sdk.kotlin.services.inspector.model.RegisterCrossAccountAccessRoleResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class RegisterCrossAccountAccessRoleOperationDeserializer : HttpDeserialize<RegisterCrossAccountAccessRoleResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): RegisterCrossAccountAccessRoleResponse {
        if (!response.status.isSuccess()) throwRegisterCrossAccountAccessRoleError(context, response)
        val builder = RegisterCrossAccountAccessRoleResponse.Builder()
        return builder.build()
    }
}

internal suspend fun throwRegisterCrossAccountAccessRoleError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body has already been read, so the per-code deserializers get wrappedResponse, built
    // from those bytes, instead of the original response.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // When the error envelope cannot be parsed, the cause is kept and no error details are
        // attached; the tests expect a null errorCode but a request id still set.
        throw InspectorException("Failed to parse response as 'awsJson1_1' error", ex).also { setAseErrorMetadata(it, wrappedResponse, null) }
    }

    // A code not listed here, such as ThrottlingException, falls to else and becomes a plain
    // InspectorException carrying the server's message.
    val e = when (errorDetails.code) {
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidCrossAccountRoleException" -> InvalidCrossAccountRoleExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidInputException" -> InvalidInputExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceTemporarilyUnavailableException" -> ServiceTemporarilyUnavailableExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> InspectorException(errorDetails.message)
    }
    // Metadata is attached after whichever branch ran, so the else case also carries the error
    // code and request id.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}
