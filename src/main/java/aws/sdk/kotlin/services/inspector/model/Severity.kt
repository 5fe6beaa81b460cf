/*
 * Finding severity levels whose wire strings are capitalised words, not upper snake case like the
 * other types here. Each object's toString returns that word, and SdkUnknown keeps any other
 * string.
 */
package aws.sdk.kotlin.services.inspector.model

sealed class Severity {
    abstract val value: String

    object Low : Severity() {
        override val value: String = "Low"
        override fun toString(): String = value
    }

    object Medium : Severity() {
        override val value: String = "Medium"
        override fun toString(): String = value
    }

    object High : Severity() {
        override val value: String = "High"
        override fun toString(): String = value
    }

    object Informational : Severity() {
        override val value: String = "Informational"
        override fun toString(): String = value
    }

    object Undefined : Severity() {
        override val value: String = "Undefined"
        override fun toString(): String = value
    }

    data class SdkUnknown(override val value: String) : Severity() {
        override fun toString(): String = value
    }

    companion object {
        /**
         * Matching is exact: "High" gives High, but "HIGH" or "high" gives SdkUnknown. Check for
         * SdkUnknown before treating a value as one of the five levels.
         */
        fun fromValue(str: String): Severity = when (str) {
            "Low" -> Low
            "Medium" -> Medium
            "High" -> High
            "Informational" -> Informational
            "Undefined" -> Undefined
            else -> SdkUnknown(str)
        }
    }
}
