/*
 * Two known scope kinds plus SdkUnknown; each object's toString returns its wire string.
 */
package aws.sdk.kotlin.services.inspector.model

sealed class ScopeType {
    abstract val value: String

    object InstanceId : ScopeType() {
        override val value: String = "INSTANCE_ID"
        override fun toString(): String = value
    }

    object RulesPackageArn : ScopeType() {
        override val value: String = "RULES_PACKAGE_ARN"
        override fun toString(): String = value
    }

    data class SdkUnknown(override val value: String) : ScopeType() {
        override fun toString(): String = value
    }

    companion object {
        /**
         * "INSTANCE_ID" gives InstanceId and "RULES_PACKAGE_ARN" gives RulesPackageArn. Any other
         * string, including one differing only in case, becomes SdkUnknown(str).
         */
        fun fromValue(str: String): ScopeType = when (str) {
            "INSTANCE_ID" -> InstanceId
            "RULES_PACKAGE_ARN" -> RulesPackageArn
            else -> SdkUnknown(str)
        }
    }
}
