/*
 * Time window bounded by two optional Instants, used in AssessmentRunFilter and stored as given.
 * TimestampRange { beginDate = t } leaves endDate null, and nothing here orders the two.
 */
package aws.sdk.kotlin.services.inspector.model

import aws.smithy.kotlin.runtime.time.Instant

class TimestampRange private constructor(builder: Builder) {
    val beginDate: Instant? = builder.beginDate
    val endDate: Instant? = builder.endDate

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): TimestampRange = Builder().apply(block).build()
    }

    class Builder {
        var beginDate: Instant? = null
        var endDate: Instant? = null

        @PublishedApi
        internal fun build(): TimestampRange = TimestampRange(this)
    }
}
