package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.NoSuchEntityException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class NoSuchEntityExceptionDeserializer : HttpDeserialize<NoSuchEntityException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): NoSuchEntityException {
        val builder = NoSuchEntityException.Builder()
        val payload = response.body.readAll()
        if (payload != null) {
            deserializeNoSuchEntityExceptionError(builder, payload)
        }
        return builder.build()
    }
}
