/*
 * Models the error code of a failed item as a closed set of singleton objects, one for each known
 * string, plus SdkUnknown, which keeps any other string instead of rejecting it. fromValue turns a
 * raw string into one of these variants, and value or toString gives the string back. As a result,
 * fromValue(code.value) returns an equal code for every variant.
 */
package aws.sdk.kotlin.services.inspector.model

public sealed class FailedItemErrorCode {
    public abstract val value: String

    public object AccessDenied : FailedItemErrorCode() {
        override val value: String = "ACCESS_DENIED"
        override fun toString(): String = value
    }

    public object DuplicateArn : FailedItemErrorCode() {
        override val value: String = "DUPLICATE_ARN"
        override fun toString(): String = value
    }

    public object InternalError : FailedItemErrorCode() {
        override val value: String = "INTERNAL_ERROR"
        override fun toString(): String = value
    }

    public object InvalidArn : FailedItemErrorCode() {
        override val value: String = "INVALID_ARN"
        override fun toString(): String = value
    }

    public object ItemDoesNotExist : FailedItemErrorCode() {
        override val value: String = "ITEM_DOES_NOT_EXIST"
        override fun toString(): String = value
    }

    public object LimitExceeded : FailedItemErrorCode() {
        override val value: String = "LIMIT_EXCEEDED"
        override fun toString(): String = value
    }

    /**
     * Because this is a data class, two SdkUnknown instances are equal when their strings are
     * equal, but an SdkUnknown("ACCESS_DENIED") built directly is not equal to AccessDenied.
     */
    public data class SdkUnknown(override val value: String) : FailedItemErrorCode() {
        override fun toString(): String = value
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, so "access_denied" becomes
         * SdkUnknown("access_denied") rather than AccessDenied, and an empty string also becomes
         * SdkUnknown.
         */
        public fun fromValue(str: String): FailedItemErrorCode = when (str) {
            "ACCESS_DENIED" -> AccessDenied
            "DUPLICATE_ARN" -> DuplicateArn
            "INTERNAL_ERROR" -> InternalError
            "INVALID_ARN" -> InvalidArn
            "ITEM_DOES_NOT_EXIST" -> ItemDoesNotExist
            "LIMIT_EXCEEDED" -> LimitExceeded
            else -> SdkUnknown(str)
        }

        /**
         * Lists only the six known codes and never includes SdkUnknown, whose possible values are
         * unbounded.
         */
        public fun values(): List<FailedItemErrorCode> = listOf(
            AccessDenied,
            DuplicateArn,
            InternalError,
            InvalidArn,
            ItemDoesNotExist,
            LimitExceeded,
        )
    }
}
