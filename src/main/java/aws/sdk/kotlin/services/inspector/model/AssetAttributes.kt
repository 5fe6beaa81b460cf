/*
 * Host details referenced from Finding.assetAttributes. Only this module can build one, since
 * build is internal and no companion factory is declared. Every field is nullable, and the two
 * lists are held by the reference set on the Builder.
 */
package aws.sdk.kotlin.services.inspector.model

class AssetAttributes private constructor(builder: Builder) {
    val schemaVersion: Int? = builder.schemaVersion
    val agentId: String? = builder.agentId
    val amiId: String? = builder.amiId
    val hostname: String? = builder.hostname
    val ipv4Addresses: List<String>? = builder.ipv4Addresses
    val networkInterfaces: List<NetworkInterface>? = builder.networkInterfaces

    class Builder {
        var schemaVersion: Int? = null
        var agentId: String? = null
        var amiId: String? = null
        var hostname: String? = null
        var ipv4Addresses: List<String>? = null
        var networkInterfaces: List<NetworkInterface>? = null

        @PublishedApi
        internal fun build(): AssetAttributes = AssetAttributes(this)
    }
}
