package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.InvalidCrossAccountRoleException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class InvalidCrossAccountRoleExceptionDeserializer : HttpDeserialize<InvalidCrossAccountRoleException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InvalidCrossAccountRoleException {
        val builder = InvalidCrossAccountRoleException.Builder()
        val payload = response.body.readAll()
        if (payload != null) {
            deserializeInvalidCrossAccountRoleExceptionError(builder, payload)
        }
        return builder.build()
    }
}
