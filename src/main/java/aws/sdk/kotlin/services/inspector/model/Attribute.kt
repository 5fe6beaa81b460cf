/*
 * Key/value string pair, both nullable, used in the attribute lists of Finding and Exclusion.
 */
package aws.sdk.kotlin.services.inspector.model

class Attribute private constructor(builder: Builder) {
    val key: String? = builder.key
    val value: String? = builder.value

    class Builder {
        var key: String? = null
        var value: String? = null

        @PublishedApi
        internal fun build(): Attribute = Attribute(this)
    }
}
