/*
 * Response with no fields, constructed only within this module.
 */
package aws.sdk.kotlin.services.inspector.model

class StopAssessmentRunResponse private constructor(builder: Builder) {
    class Builder {
        @PublishedApi
        internal fun build(): StopAssessmentRunResponse = StopAssessmentRunResponse(this)
    }
}
