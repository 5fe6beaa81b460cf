/*
 * Error type whose message goes to InspectorException and which adds a retry flag and a list of
 * run ARNs, each nullable and read from the Builder.
 */
package aws.sdk.kotlin.services.inspector.model

class AssessmentRunInProgressException private constructor(builder: Builder) : InspectorException(builder.message) {
    val canRetry: Boolean? = builder.canRetry
    val assessmentRunArns: List<String>? = builder.assessmentRunArns
    /**
     * Stored next to assessmentRunArns; nothing in this class relates this flag to the list's
     * size.
     */
    val assessmentRunArnsTruncated: Boolean? = builder.assessmentRunArnsTruncated

    class Builder {
        var message: String? = null
        var canRetry: Boolean? = null
        var assessmentRunArns: List<String>? = null
        var assessmentRunArnsTruncated: Boolean? = null

        @PublishedApi
        internal fun build(): AssessmentRunInProgressException = AssessmentRunInProgressException(this)
    }
}
