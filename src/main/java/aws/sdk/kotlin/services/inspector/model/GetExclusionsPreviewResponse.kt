/*
 * Holds the reply to an exclusions-preview call as an immutable value made from a Builder, using
 * the same invoke, copy and build flow as the request types. The private constructor reads the
 * three Builder fields once, and equals, hashCode and toString each cover those three.
 */
package aws.sdk.kotlin.services.inspector.model

class GetExclusionsPreviewResponse private constructor(builder: Builder) {

    /**
     * The exclusion previews.
     */
    val exclusionPreviews: List<ExclusionPreview>? = builder.exclusionPreviews
    /**
     * The token used to request the next page of results.
     */
    val nextToken: String? = builder.nextToken
    /**
     * Specifies the status of the request to generate an exclusions preview.
     */
    val previewStatus: PreviewStatus? = builder.previewStatus

    override fun toString(): String = buildString {
        append("GetExclusionsPreviewResponse(")
        append("exclusionPreviews=$exclusionPreviews,")
        append("nextToken=$nextToken,")
        append("previewStatus=$previewStatus)")
    }

    /**
     * nextToken and previewStatus are folded in with multiplier 31 after the list's hash, and a
     * null field adds 0, so a response with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = exclusionPreviews?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (previewStatus?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetExclusionsPreviewResponse

        // Lists compare element by element in order, so two responses that hold different list
        // objects with equal previews are still equal.
        if (exclusionPreviews != other.exclusionPreviews) return false
        if (nextToken != other.nextToken) return false
        if (previewStatus != other.previewStatus) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): GetExclusionsPreviewResponse {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    companion object {
        /**
         * Starts from an empty Builder, so any field that block leaves untouched stays null.
         */
        inline operator fun invoke(block: Builder.() -> Unit): GetExclusionsPreviewResponse = Builder().apply(block).build()
    }

    class Builder {
        var exclusionPreviews: List<ExclusionPreview>? = null
        var nextToken: String? = null
        var previewStatus: PreviewStatus? = null

        constructor()

        @PublishedApi
        internal constructor(x: GetExclusionsPreviewResponse) : this() {
            this.exclusionPreviews = x.exclusionPreviews
            this.nextToken = x.nextToken
            this.previewStatus = x.previewStatus
        }

        @PublishedApi
        internal fun build(): GetExclusionsPreviewResponse = GetExclusionsPreviewResponse(this)
    }
}
