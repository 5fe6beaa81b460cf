package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.AssessmentRunInProgressException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class AssessmentRunInProgressExceptionDeserializer : HttpDeserialize<AssessmentRunInProgressException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): AssessmentRunInProgressException {
        val builder = AssessmentRunInProgressException.Builder()
        // When the body reads as null, no error fields are parsed, but an exception is still built
        // and returned from the empty builder.
        response.body.readAll()?.let { deserializeAssessmentRunInProgressExceptionError(builder, it) }
        return builder.build()
    }
}
