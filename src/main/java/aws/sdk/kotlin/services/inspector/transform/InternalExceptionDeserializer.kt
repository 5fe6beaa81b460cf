package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.InternalException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class InternalExceptionDeserializer : HttpDeserialize<InternalException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InternalException {
        val builder = InternalException.Builder()
        val payload = response.body.readAll()
        if (payload != null) {
            deserializeInternalExceptionError(builder, payload)
        }
        return builder.build()
    }
}
