package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.AccessDeniedException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class AccessDeniedExceptionDeserializer : HttpDeserialize<AccessDeniedException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): AccessDeniedException {
        val builder = AccessDeniedException.Builder()
        val payload = response.body.readAll()
        if (payload != null) {
            deserializeAccessDeniedExceptionError(builder, payload)
        }
        return builder.build()
    }
}
