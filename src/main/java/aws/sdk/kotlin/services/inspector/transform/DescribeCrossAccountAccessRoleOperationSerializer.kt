/*
 * Builds the HTTP request for DescribeCrossAccountAccessRole as a POST to the root path with no
 * body, because the input is never read.
 */
package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.DescribeCrossAccountAccessRoleRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class DescribeCrossAccountAccessRoleOperationSerializer : HttpSerialize<DescribeCrossAccountAccessRoleRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeCrossAccountAccessRoleRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        // No body or Content-Type header is set here, unlike serializers that write a JSON
        // payload.
        return builder
    }
}
