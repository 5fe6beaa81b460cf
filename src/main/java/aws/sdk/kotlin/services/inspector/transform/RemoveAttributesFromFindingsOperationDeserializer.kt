package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.RemoveAttributesFromFindingsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class RemoveAttributesFromFindingsOperationDeserializer() : HttpDeserialize<RemoveAttributesFromFindingsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): RemoveAttributesFromFindingsResponse {
        // Any non-success status goes to the error path, which always throws.
        if (!response.status.isSuccess()) throwRemoveAttributesFromFindingsError(context, response)
        val builder = RemoveAttributesFromFindingsResponse.Builder()
        val payload = response.body.readAll()
        // An absent body leaves the builder unset, so an empty response still builds.
        if (payload != null) { deserializeRemoveAttributesFromFindingsOperationBody(builder, payload) }
        return builder.build()
    }
}
