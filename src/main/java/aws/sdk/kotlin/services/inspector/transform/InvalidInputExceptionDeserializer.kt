package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.InvalidInputException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class InvalidInputExceptionDeserializer : HttpDeserialize<InvalidInputException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InvalidInputException {
        val builder = InvalidInputException.Builder()
        val payload = response.body.readAll()
        if (payload != null) {
            deserializeInvalidInputExceptionError(builder, payload)
        }
        return builder.build()
    }
}
