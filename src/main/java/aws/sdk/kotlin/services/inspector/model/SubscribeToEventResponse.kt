/*
 * Response with no fields, constructed only within this module.
 */
package aws.sdk.kotlin.services.inspector.model

class SubscribeToEventResponse private constructor(builder: Builder) {
    class Builder {
        @PublishedApi
        internal fun build(): SubscribeToEventResponse = SubscribeToEventResponse(this)
    }
}
