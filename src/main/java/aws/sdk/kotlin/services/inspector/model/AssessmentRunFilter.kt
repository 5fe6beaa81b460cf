/*
 * Filter criteria that callers assemble with the companion DSL. For example, AssessmentRunFilter {
 * namePattern = "x"; states = listOf(AssessmentRunState.Completed) } creates a Builder, applies
 * the block, then calls build. Every criterion is nullable, and any criterion left unset stays
 * null.
 */
package aws.sdk.kotlin.services.inspector.model

class AssessmentRunFilter private constructor(builder: Builder) {
    val namePattern: String? = builder.namePattern
    val states: List<AssessmentRunState>? = builder.states
    val durationRange: DurationRange? = builder.durationRange
    val rulesPackageArns: List<String>? = builder.rulesPackageArns
    val startTimeRange: TimestampRange? = builder.startTimeRange
    val completionTimeRange: TimestampRange? = builder.completionTimeRange
    val stateChangeTimeRange: TimestampRange? = builder.stateChangeTimeRange

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): AssessmentRunFilter = Builder().apply(block).build()
    }

    class Builder {
        var namePattern: String? = null
        var states: List<AssessmentRunState>? = null
        var durationRange: DurationRange? = null
        var rulesPackageArns: List<String>? = null
        var startTimeRange: TimestampRange? = null
        var completionTimeRange: TimestampRange? = null
        var stateChangeTimeRange: TimestampRange? = null

        @PublishedApi
        internal fun build(): AssessmentRunFilter = AssessmentRunFilter(this)
    }
}
