/*
 * Result with two nullable maps, exclusions and failure details, each keyed by string; build is
 * internal, so only this module constructs it.
 */
package aws.sdk.kotlin.services.inspector.model

class DescribeExclusionsResponse private constructor(builder: Builder) {
    val exclusions: Map<String, Exclusion>? = builder.exclusions
    val failedItems: Map<String, FailedItemDetails>? = builder.failedItems

    class Builder {
        var exclusions: Map<String, Exclusion>? = null
        var failedItems: Map<String, FailedItemDetails>? = null

        @PublishedApi
        internal fun build(): DescribeExclusionsResponse = DescribeExclusionsResponse(this)
    }
}
