/*
 * Security group identified by a nullable ID and a nullable name, listed in
 * NetworkInterface.securityGroups.
 */
package aws.sdk.kotlin.services.inspector.model

class SecurityGroup private constructor(builder: Builder) {
    val groupId: String? = builder.groupId
    val groupName: String? = builder.groupName

    class Builder {
        var groupId: String? = null
        var groupName: String? = null

        @PublishedApi
        internal fun build(): SecurityGroup = SecurityGroup(this)
    }
}
