/*
 * Resource group record with an ARN, a list of ResourceGroupTag and a creation Instant, all
 * nullable and read once from the Builder.
 */
package aws.sdk.kotlin.services.inspector.model

import aws.smithy.kotlin.runtime.time.Instant

class ResourceGroup private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val tags: List<ResourceGroupTag>? = builder.tags
    val createdAt: Instant? = builder.createdAt

    class Builder {
        var arn: String? = null
        var tags: List<ResourceGroupTag>? = null
        var createdAt: Instant? = null

        @PublishedApi
        internal fun build(): ResourceGroup = ResourceGroup(this)
    }
}
