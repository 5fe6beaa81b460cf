/*
 * Locale values: EnUs, or SdkUnknown for any other string. No fromValue is declared here, so
 * strings are not mapped to Locale values in this file.
 */
package aws.sdk.kotlin.services.inspector.model

sealed class Locale {
    abstract val value: String

    object EnUs : Locale() {
        override val value: String = "EN_US"
        override fun toString(): String = value
    }

    data class SdkUnknown(override val value: String) : Locale() {
        override fun toString(): String = value
    }
}
