/*
 * Request naming one run ARN and an optional StopAction. Either may be left null, for example
 * StopAssessmentRunRequest { assessmentRunArn = "..." } leaves stopAction null.
 */
package aws.sdk.kotlin.services.inspector.model

class StopAssessmentRunRequest private constructor(builder: Builder) {
    val assessmentRunArn: String? = builder.assessmentRunArn
    val stopAction: StopAction? = builder.stopAction

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): StopAssessmentRunRequest = Builder().apply(block).build()
    }

    class Builder {
        var assessmentRunArn: String? = null
        var stopAction: StopAction? = null

        @PublishedApi
        internal fun build(): StopAssessmentRunRequest = StopAssessmentRunRequest(this)
    }
}
