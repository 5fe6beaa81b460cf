package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.StartAssessmentRunResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class StartAssessmentRunOperationDeserializer : HttpDeserialize<StartAssessmentRunResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): StartAssessmentRunResponse  {
        // Any non-success status is routed to the error mapper, which is expected to throw rather
        // than fall through.
        if (!response.status.isSuccess()) {
            throwStartAssessmentRunError(context, response)
        }

        val builder = StartAssessmentRunResponse.Builder()
            // A null body leaves the builder at its defaults instead of failing.
            response.body.readAll()?.let { deserializeStartAssessmentRunOperationBody(builder, it) }
        return builder.build()
    }
    
}
