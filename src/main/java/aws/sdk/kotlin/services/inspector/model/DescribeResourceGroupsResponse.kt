/*
 * Result pairing found resource groups with a map of failure details keyed by string; both may be
 * null, and only this module builds it.
 */
package aws.sdk.kotlin.services.inspector.model

class DescribeResourceGroupsResponse private constructor(builder: Builder) {
    val failedItems: Map<String, FailedItemDetails>? = builder.failedItems
    val resourceGroups: List<ResourceGroup>? = builder.resourceGroups

    class Builder {
        var failedItems: Map<String, FailedItemDetails>? = null
        var resourceGroups: List<ResourceGroup>? = null

        @PublishedApi
        internal fun build(): DescribeResourceGroupsResponse = DescribeResourceGroupsResponse(this)
    }
}
