/*
 * Immutable record of one assessment run. Each val is read once from the Builder in the private
 * constructor, so later edits to that builder do not reach a built object. Every field is nullable
 * and stays null when unset.
 */
package aws.sdk.kotlin.services.inspector.model

import aws.smithy.kotlin.runtime.time.Instant

class AssessmentRun private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val name: String? = builder.name
    val state: AssessmentRunState? = builder.state
    val durationInSeconds: Int? = builder.durationInSeconds
    val rulesPackageArns: List<String>? = builder.rulesPackageArns
    val startedAt: Instant? = builder.startedAt
    val completedAt: Instant? = builder.completedAt
    val stateChangedAt: Instant? = builder.stateChangedAt

    class Builder {
        var arn: String? = null
        var name: String? = null
        var state: AssessmentRunState? = null
        var durationInSeconds: Int? = null
        var rulesPackageArns: List<String>? = null
        var startedAt: Instant? = null
        var completedAt: Instant? = null
        var stateChangedAt: Instant? = null

        @PublishedApi
        internal fun build(): AssessmentRun = AssessmentRun(this)
    }
}
