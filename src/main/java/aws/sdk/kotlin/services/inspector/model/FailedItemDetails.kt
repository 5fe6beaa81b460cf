/*
 * Records the outcome of one failed item as an optional error code and an optional flag that says
 * whether the operation may be retried. Both values are fixed at construction from a Builder. New
 * instances come from the companion invoke or from copy, which starts a Builder from an existing
 * instance, and equals and hashCode use only these two fields.
 */
package aws.sdk.kotlin.services.inspector.model

/**
 * Includes details about a failed operation (for example, an assessment template ARN that was
 * not found).
 */
public class FailedItemDetails private constructor(builder: Builder) {
    /**
     * The status code of a failed operation.
     */
    public val failureCode: FailedItemErrorCode? = builder.failureCode

    /**
     * Indicates whether you can immediately retry a failed operation.
     */
    public val retryable: Boolean? = builder.retryable

    override fun toString(): String = buildString {
        append("FailedItemDetails(")
        append("failureCode=$failureCode,")
        append("retryable=$retryable)")
    }

    /**
     * With failureCode null and retryable true, the result is 31 * 0 + true.hashCode(), which is
     * 1231 on the JVM.
     */
    override fun hashCode(): Int {
        var result = failureCode?.hashCode() ?: 0
        result = 31 * result + (retryable?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as FailedItemDetails

        // Uses the sealed type's own equality: each known code is a singleton object, and two
        // SdkUnknown values match when their strings match.
        if (failureCode != other.failureCode) return false
        if (retryable != other.retryable) return false

        return true
    }

    /**
     * A null retryable stays null rather than becoming false, so a copy keeps "unknown" distinct
     * from "not retryable".
     */
    public inline fun copy(block: Builder.() -> Unit = {}): FailedItemDetails = Builder(this).apply(block).build()

    public class Builder {
        public var failureCode: FailedItemErrorCode? = null

        public var retryable: Boolean? = null

        public constructor()

        @PublishedApi
        internal constructor(x: FailedItemDetails) : this() {
            this.failureCode = x.failureCode
            this.retryable = x.retryable
        }

        @PublishedApi
        internal fun build(): FailedItemDetails = FailedItemDetails(this)
    }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): FailedItemDetails = Builder().apply(block).build()
    }
}
