/*
 * Two known statuses plus SdkUnknown. With no fromValue here,
 * PreviewStatus.SdkUnknown("COMPLETED") is a separate value that is not equal to
 * PreviewStatus.Completed.
 */
package aws.sdk.kotlin.services.inspector.model

sealed class PreviewStatus {
    abstract val value: String

    object WorkInProgress : PreviewStatus() {
        override val value: String = "WORK_IN_PROGRESS"
        override fun toString(): String = value
    }

    object Completed : PreviewStatus() {
        override val value: String = "COMPLETED"
        override fun toString(): String = value
    }

    data class SdkUnknown(override val value: String) : PreviewStatus() {
        override fun toString(): String = value
    }
}
