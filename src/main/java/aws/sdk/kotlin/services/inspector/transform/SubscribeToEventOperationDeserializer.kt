package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.SubscribeToEventResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public class SubscribeToEventOperationDeserializer : HttpDeserialize<SubscribeToEventResponse> {
    public override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): SubscribeToEventResponse {
        if (!response.status.isSuccess()) {
            // throwSubscribeToEventError returns Nothing, so a non-success status never reaches
            // the builder. No field is read from a successful body.
            throwSubscribeToEventError(context, response)
        }

        val builder = SubscribeToEventResponse.Builder()

        return builder.build()
    }
}
