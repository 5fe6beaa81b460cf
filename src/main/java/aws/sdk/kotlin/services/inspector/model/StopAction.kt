/*
 * Two known stop actions plus SdkUnknown for other strings. No fromValue is declared, so callers
 * pick an object or wrap a string themselves.
 */
package aws.sdk.kotlin.services.inspector.model

sealed class StopAction {
    abstract val value: String

    object StartEvaluation : StopAction() {
        override val value: String = "START_EVALUATION"
        override fun toString(): String = value
    }

    object SkipEvaluation : StopAction() {
        override val value: String = "SKIP_EVALUATION"
        override fun toString(): String = value
    }

    data class SdkUnknown(override val value: String) : StopAction() {
        override fun toString(): String = value
    }
}
