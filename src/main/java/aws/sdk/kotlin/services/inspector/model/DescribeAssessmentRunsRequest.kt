/*
 * Request listing run ARNs; the example sets two ARNs through the companion invoke, and a list
 * left unset stays null.
 */
package aws.sdk.kotlin.services.inspector.model

class DescribeAssessmentRunsRequest private constructor(builder: Builder) {
    val assessmentRunArns: List<String>? = builder.assessmentRunArns

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DescribeAssessmentRunsRequest = Builder().apply(block).build()
    }

    class Builder {
        var assessmentRunArns: List<String>? = null

        @PublishedApi
        internal fun build(): DescribeAssessmentRunsRequest = DescribeAssessmentRunsRequest(this)
    }
}
