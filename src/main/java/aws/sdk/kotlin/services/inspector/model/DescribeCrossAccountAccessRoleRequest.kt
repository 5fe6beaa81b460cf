/*
 * Request with no fields; DescribeCrossAccountAccessRoleRequest {} still creates a Builder and
 * calls build, with nothing to set in the block.
 */
package aws.sdk.kotlin.services.inspector.model

class DescribeCrossAccountAccessRoleRequest private constructor(builder: Builder) {
    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DescribeCrossAccountAccessRoleRequest = Builder().apply(block).build()
    }

    class Builder {
        @PublishedApi
        internal fun build(): DescribeCrossAccountAccessRoleRequest = DescribeCrossAccountAccessRoleRequest(this)
    }
}
