/*
 * Request with one nullable role ARN, built with RegisterCrossAccountAccessRoleRequest { roleArn =
 * "..." }; it stays null if the block does not set it.
 */
package aws.sdk.kotlin.services.inspector.model

class RegisterCrossAccountAccessRoleRequest private constructor(builder: Builder) {
    val roleArn: String? = builder.roleArn

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): RegisterCrossAccountAccessRoleRequest = Builder().apply(block).build()
    }

    class Builder {
        var roleArn: String? = null

        @PublishedApi
        internal fun build(): RegisterCrossAccountAccessRoleRequest = RegisterCrossAccountAccessRoleRequest(this)
    }
}
