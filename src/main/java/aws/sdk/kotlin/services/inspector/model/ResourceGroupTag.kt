/*
 * Key/value pair of nullable strings. Unlike Tag, it is the element type of
 * CreateResourceGroupRequest and ResourceGroup tag lists.
 */
package aws.sdk.kotlin.services.inspector.model

class ResourceGroupTag private constructor(builder: Builder) {
    val key: String? = builder.key
    val value: String? = builder.value

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ResourceGroupTag = Builder().apply(block).build()
    }

    class Builder {
        var key: String? = null
        var value: String? = null

        @PublishedApi
        internal fun build(): ResourceGroupTag = ResourceGroupTag(this)
    }
}
