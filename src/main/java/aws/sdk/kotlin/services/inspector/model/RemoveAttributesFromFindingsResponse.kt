/*
 * Response whose only field is a nullable map of failure details keyed by string; only this module
 * builds it.
 */
package aws.sdk.kotlin.services.inspector.model

class RemoveAttributesFromFindingsResponse private constructor(builder: Builder) {
    val failedItems: Map<String, FailedItemDetails>? = builder.failedItems

    class Builder {
        var failedItems: Map<String, FailedItemDetails>? = null

        @PublishedApi
        internal fun build(): RemoveAttributesFromFindingsResponse = RemoveAttributesFromFindingsResponse(this)
    }
}
