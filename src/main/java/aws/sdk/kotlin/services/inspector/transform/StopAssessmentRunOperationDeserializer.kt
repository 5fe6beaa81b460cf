package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.StopAssessmentRunResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public class StopAssessmentRunOperationDeserializer : HttpDeserialize<StopAssessmentRunResponse> {
    public override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): StopAssessmentRunResponse {
        if (!response.status.isSuccess()) {
            // throwStopAssessmentRunError returns Nothing, so a non-success status never reaches
            // the builder. No field is read from a successful body.
            throwStopAssessmentRunError(context, response)
        }

        val builder = StopAssessmentRunResponse.Builder()

        return builder.build()
    }
}
