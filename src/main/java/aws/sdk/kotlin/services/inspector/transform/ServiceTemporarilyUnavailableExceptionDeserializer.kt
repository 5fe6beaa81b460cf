package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.ServiceTemporarilyUnavailableException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class ServiceTemporarilyUnavailableExceptionDeserializer : HttpDeserialize<ServiceTemporarilyUnavailableException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ServiceTemporarilyUnavailableException {
        val builder = ServiceTemporarilyUnavailableException.Builder()
        // The whole body is read into memory at once.
        val payload = response.body.readAll()
        // With no body, the exception is still built, with canRetry and message left unset.
        if (payload != null) {
            deserializeServiceTemporarilyUnavailableExceptionError(builder, payload)
        }
        return builder.build()
    }
}
