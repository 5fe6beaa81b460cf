package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.DescribeExclusionsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DescribeExclusionsOperationDeserializer : HttpDeserialize<DescribeExclusionsResponse> {
    /**
     * A non-success status never yields a response, because throwDescribeExclusionsError returns
     * Nothing and always throws.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeExclusionsResponse = if (!response.status.isSuccess()) {
        throwDescribeExclusionsError(context, response)
    } else {
        val builder = DescribeExclusionsResponse.Builder()
        
        // When readAll gives null, the body is skipped and the response is built with every field
        // left unset.
        response.body.readAll()?.let { payload ->
            deserializeDescribeExclusionsOperationBody(builder, payload)
        }
        builder.build()
    }
}
