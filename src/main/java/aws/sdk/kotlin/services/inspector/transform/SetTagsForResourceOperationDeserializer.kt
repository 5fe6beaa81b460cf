package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.SetTagsForResourceResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class SetTagsForResourceOperationDeserializer : HttpDeserialize<SetTagsForResourceResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): SetTagsForResourceResponse {
        // A non-success status never returns here, because the throw helper has type Nothing.
        if (!response.status.isSuccess()) throwSetTagsForResourceError(context, response)

        // This response has no fields, so the body is never read on success.
        val builder = SetTagsForResourceResponse.Builder()
        return builder.build()
    }
}
