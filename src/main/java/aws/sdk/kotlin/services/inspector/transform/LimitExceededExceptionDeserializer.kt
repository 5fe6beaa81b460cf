package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.LimitExceededException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class LimitExceededExceptionDeserializer : HttpDeserialize<LimitExceededException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): LimitExceededException {
        val builder = LimitExceededException.Builder()
        val payload = response.body.readAll()
        if (payload != null) {
            deserializeLimitExceededExceptionError(builder, payload)
        }
        return builder.build()
    }
}
