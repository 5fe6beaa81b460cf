/*
 * Request pairing a resource ARN with a list of Tag. Both are nullable, so a block that sets only
 * resourceArn leaves tags null.
 */
package aws.sdk.kotlin.services.inspector.model

class SetTagsForResourceRequest private constructor(builder: Builder) {
    val resourceArn: String? = builder.resourceArn
    val tags: List<Tag>? = builder.tags

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): SetTagsForResourceRequest = Builder().apply(block).build()
    }

    class Builder {
        var resourceArn: String? = null
        var tags: List<Tag>? = null

        @PublishedApi
        internal fun build(): SetTagsForResourceRequest = SetTagsForResourceRequest(this)
    }
}
