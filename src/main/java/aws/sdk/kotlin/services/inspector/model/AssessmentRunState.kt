/*
 * Open-ended set of run states. Each known state is a singleton object whose value is the wire
 * string and whose toString returns that string, while SdkUnknown carries any other string.
 * fromValue turns a string into an instance by exact, case-sensitive match. Because the class is
 * sealed, a when over it must also cover SdkUnknown, or use else, to be exhaustive.
 */
package aws.sdk.kotlin.services.inspector.model

sealed class AssessmentRunState {
    /**
     * The wire string: fixed for each object, and whatever string was given for SdkUnknown.
     */
    abstract val value: String

    object Created : AssessmentRunState() {
        override val value: String = "CREATED"
        override fun toString(): String = value
    }

    object StartDataCollectionPending : AssessmentRunState() {
        override val value: String = "START_DATA_COLLECTION_PENDING"
        override fun toString(): String = value
    }

    object StartDataCollectionInProgress : AssessmentRunState() {
        override val value: String = "START_DATA_COLLECTION_IN_PROGRESS"
        override fun toString(): String = value
    }

    object CollectingData : AssessmentRunState() {
        override val value: String = "COLLECTING_DATA"
        override fun toString(): String = value
    }

    object StopDataCollectionPending : AssessmentRunState() {
        override val value: String = "STOP_DATA_COLLECTION_PENDING"
        override fun toString(): String = value
    }

    object DataCollected : AssessmentRunState() {
        override val value: String = "DATA_COLLECTED"
        override fun toString(): String = value
    }

    object StartEvaluatingRulesPending : AssessmentRunState() {
        override val value: String = "START_EVALUATING_RULES_PENDING"
        override fun toString(): String = value
    }

    object EvaluatingRules : AssessmentRunState() {
        override val value: String = "EVALUATING_RULES"
        override fun toString(): String = value
    }

    object Failed : AssessmentRunState() {
        override val value: String = "FAILED"
        override fun toString(): String = value
    }

    object Error : AssessmentRunState() {
        override val value: String = "ERROR"
        override fun toString(): String = value
    }

    object Completed : AssessmentRunState() {
        override val value: String = "COMPLETED"
        override fun toString(): String = value
    }

    object CompletedWithErrors : AssessmentRunState() {
        override val value: String = "COMPLETED_WITH_ERRORS"
        override fun toString(): String = value
    }

    object Canceled : AssessmentRunState() {
        override val value: String = "CANCELED"
        override fun toString(): String = value
    }

    /**
     * This is a data class, so two SdkUnknown values with the same string are equal.
     * SdkUnknown("COMPLETED") built directly is still not equal to Completed, so use fromValue to
     * get the singleton.
     */
    data class SdkUnknown(override val value: String) : AssessmentRunState() {
        override fun toString(): String = value
    }

    companion object {
        /**
         * Example: "COLLECTING_DATA" returns CollectingData. "collecting_data" matches no branch
         * and returns SdkUnknown("collecting_data"), so a difference in case alone moves a value
         * out of the known states.
         */
        fun fromValue(str: String): AssessmentRunState = when (str) {
            "CREATED" -> Created
            "START_DATA_COLLECTION_PENDING" -> StartDataCollectionPending
            "START_DATA_COLLECTION_IN_PROGRESS" -> StartDataCollectionInProgress
            "COLLECTING_DATA" -> CollectingData
            "STOP_DATA_COLLECTION_PENDING" -> StopDataCollectionPending
            "DATA_COLLECTED" -> DataCollected
            "START_EVALUATING_RULES_PENDING" -> StartEvaluatingRulesPending
            "EVALUATING_RULES" -> EvaluatingRules
            "FAILED" -> Failed
            "ERROR" -> Error
            "COMPLETED" -> Completed
            "COMPLETED_WITH_ERRORS" -> CompletedWithErrors
            "CANCELED" -> Canceled
            else -> SdkUnknown(str)
        }
    }
}
