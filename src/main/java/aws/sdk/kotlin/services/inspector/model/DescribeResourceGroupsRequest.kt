/*
 * Request listing resource group ARNs, built through the companion DSL; a list left unset stays
 * null rather than empty.
 */
package aws.sdk.kotlin.services.inspector.model

class DescribeResourceGroupsRequest private constructor(builder: Builder) {
    val resourceGroupArns: List<String>? = builder.resourceGroupArns

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DescribeResourceGroupsRequest = Builder().apply(block).build()
    }

    class Builder {
        var resourceGroupArns: List<String>? = null

        @PublishedApi
        internal fun build(): DescribeResourceGroupsRequest = DescribeResourceGroupsRequest(this)
    }
}
