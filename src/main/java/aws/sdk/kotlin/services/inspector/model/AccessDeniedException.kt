/*
 * Error type whose message is passed to InspectorException and which adds an optional canRetry
 * flag read from its Builder.
 */
package aws.sdk.kotlin.services.inspector.model

class AccessDeniedException private constructor(builder: Builder) : InspectorException(builder.message) {
    val canRetry: Boolean? = builder.canRetry

    class Builder {
        var message: String? = null
        var canRetry: Boolean? = null

        @PublishedApi
        internal fun build(): AccessDeniedException = AccessDeniedException(this)
    }
}
