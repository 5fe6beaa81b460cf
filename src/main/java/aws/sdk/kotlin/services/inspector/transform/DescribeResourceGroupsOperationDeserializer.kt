package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.DescribeResourceGroupsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class DescribeResourceGroupsOperationDeserializer : HttpDeserialize<DescribeResourceGroupsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeResourceGroupsResponse {
        if (!response.status.isSuccess()) throwDescribeResourceGroupsError(context, response)
        val builder = DescribeResourceGroupsResponse.Builder()
        response.body.readAll()?.let { deserializeDescribeResourceGroupsOperationBody(builder, it) }
        return builder.build()
    }
}
