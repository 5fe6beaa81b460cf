/*
 * Request of exclusion ARNs plus an optional locale, both null when unset. Locale declares no
 * fromValue, so set it from Locale.EnUs or Locale.SdkUnknown(...).
 */
package aws.sdk.kotlin.services.inspector.model

class DescribeExclusionsRequest private constructor(builder: Builder) {
    val exclusionArns: List<String>? = builder.exclusionArns
    val locale: Locale? = builder.locale

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DescribeExclusionsRequest = Builder().apply(block).build()
    }

    class Builder {
        var exclusionArns: List<String>? = null
        var locale: Locale? = null

        @PublishedApi
        internal fun build(): DescribeExclusionsRequest = DescribeExclusionsRequest(this)
    }
}
