/*
 * Result of describing runs: assessmentRuns holds the runs, and failedItems maps an ARN to failure
 * details, as with the example's third ARN. Either may be null.
 */
package aws.sdk.kotlin.services.inspector.model

class DescribeAssessmentRunsResponse private constructor(builder: Builder) {
    val assessmentRuns: List<AssessmentRun>? = builder.assessmentRuns
    val failedItems: Map<String, FailedItemDetails>? = builder.failedItems

    class Builder {
        var assessmentRuns: List<AssessmentRun>? = null
        var failedItems: Map<String, FailedItemDetails>? = null

        @PublishedApi
        internal fun build(): DescribeAssessmentRunsResponse = DescribeAssessmentRunsResponse(this)
    }
}
