package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.RegisterCrossAccountAccessRoleResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class RegisterCrossAccountAccessRoleOperationDeserializer : HttpDeserialize<RegisterCrossAccountAccessRoleResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): RegisterCrossAccountAccessRoleResponse {
        if (!response.status.isSuccess()) throwRegisterCrossAccountAccessRoleError(context, response)
        val builder = RegisterCrossAccountAccessRoleResponse.Builder()
        return builder.build()
    }
}
