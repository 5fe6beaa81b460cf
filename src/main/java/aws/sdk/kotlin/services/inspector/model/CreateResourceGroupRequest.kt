/*
 * Request carrying a list of ResourceGroupTag. Callers build it with CreateResourceGroupRequest {
 * resourceGroupTags = listOf(ResourceGroupTag { key = "k" }) }, and an unset list stays null.
 */
package aws.sdk.kotlin.services.inspector.model

class CreateResourceGroupRequest private constructor(builder: Builder) {
    val resourceGroupTags: List<ResourceGroupTag>? = builder.resourceGroupTags

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CreateResourceGroupRequest = Builder().apply(block).build()
    }

    class Builder {
        var resourceGroupTags: List<ResourceGroupTag>? = null

        @PublishedApi
        internal fun build(): CreateResourceGroupRequest = CreateResourceGroupRequest(this)
    }
}
