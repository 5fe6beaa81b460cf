/*
 * Scope entry whose key is a ScopeType rather than a string, paired with a nullable string value.
 */
package aws.sdk.kotlin.services.inspector.model

class Scope private constructor(builder: Builder) {
    val key: ScopeType? = builder.key
    val value: String? = builder.value

    class Builder {
        var key: ScopeType? = null
        var value: String? = null

        @PublishedApi
        internal fun build(): Scope = Scope(this)
    }
}
