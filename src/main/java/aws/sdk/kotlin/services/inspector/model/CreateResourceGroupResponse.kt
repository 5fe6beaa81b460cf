/*
 * Response carrying only a nullable resource group ARN; because build is internal, it is
 * constructed only inside this module.
 */
package aws.sdk.kotlin.services.inspector.model

class CreateResourceGroupResponse private constructor(builder: Builder) {
    val resourceGroupArn: String? = builder.resourceGroupArn

    class Builder {
        var resourceGroupArn: String? = null

        @PublishedApi
        internal fun build(): CreateResourceGroupResponse = CreateResourceGroupResponse(this)
    }
}
