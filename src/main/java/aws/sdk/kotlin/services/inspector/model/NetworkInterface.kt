/*
 * One network interface, nested in AssetAttributes.networkInterfaces, with an ID, a private IP
 * string and a list of SecurityGroup. All three are nullable, and it is built only inside this
 * module.
 */
package aws.sdk.kotlin.services.inspector.model

class NetworkInterface private constructor(builder: Builder) {
    val networkInterfaceId: String? = builder.networkInterfaceId
    val privateIpAddress: String? = builder.privateIpAddress
    val securityGroups: List<SecurityGroup>? = builder.securityGroups

    class Builder {
        var networkInterfaceId: String? = null
        var privateIpAddress: String? = null
        var securityGroups: List<SecurityGroup>? = null

        @PublishedApi
        internal fun build(): NetworkInterface = NetworkInterface(this)
    }
}
