/*
 * Response carrying only a nullable assessment run ARN; build is internal, so only this module
 * creates it.
 */
package aws.sdk.kotlin.services.inspector.model

class StartAssessmentRunResponse private constructor(builder: Builder) {
    val assessmentRunArn: String? = builder.assessmentRunArn

    class Builder {
        var assessmentRunArn: String? = null

        @PublishedApi
        internal fun build(): StartAssessmentRunResponse = StartAssessmentRunResponse(this)
    }
}
