/*
 * Asset kind with one known value, Ec2Instance. fromValue matches the lowercase hyphenated string
 * exactly, so "EC2-INSTANCE" becomes SdkUnknown("EC2-INSTANCE").
 */
package aws.sdk.kotlin.services.inspector.model

sealed class AssetType {
    abstract val value: String

    object Ec2Instance : AssetType() {
        override val value: String = "ec2-instance"
        override fun toString(): String = value
    }

    data class SdkUnknown(override val value: String) : AssetType() {
        override fun toString(): String = value
    }

    companion object {
        fun fromValue(str: String): AssetType = when (str) {
            "ec2-instance" -> Ec2Instance
            else -> SdkUnknown(str)
        }
    }
}
