/*
 * Holds the parameters of an exclusions-preview request as an immutable value. Callers fill a
 * mutable Builder through the companion invoke, or through copy starting from an existing request.
 * build then passes that Builder to the private constructor, which reads each field once.
 * Equality, hashing and the text form all cover the same five fields.
 */
package aws.sdk.kotlin.services.inspector.model

class GetExclusionsPreviewRequest private constructor(builder: Builder) {

    /**
     * The ARN of the assessment template.
     */
    val assessmentTemplateArn: String? = builder.assessmentTemplateArn
    /**
     * The locale of the preview.
     */
    val locale: Locale? = builder.locale
    /**
     * The maximum number of items you want in the response.
     */
    val maxResults: Int? = builder.maxResults
    /**
     * The token used to paginate results.
     */
    val nextToken: String? = builder.nextToken
    /**
     * The token that identifies the exclusions preview.
     */
    val previewToken: String? = builder.previewToken

    override fun toString(): String = buildString {
        append("GetExclusionsPreviewRequest(")
        append("assessmentTemplateArn=$assessmentTemplateArn,")
        append("locale=$locale,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken,")
        append("previewToken=$previewToken)")
    }

    /**
     * Folds the fields in declaration order with multiplier 31, where a null gives 0 and
     * maxResults adds its own value. Example: with only maxResults = 5 the running result goes 0,
     * 0, 5, 155, 4805.
     */
    override fun hashCode(): Int {
        var result = assessmentTemplateArn?.hashCode() ?: 0
        result = 31 * result + (locale?.hashCode() ?: 0)
        result = 31 * result + (maxResults ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (previewToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so an instance of a subclass never equals this
        // one even when every field matches.
        if (other == null || this::class != other::class) return false

        other as GetExclusionsPreviewRequest

        if (assessmentTemplateArn != other.assessmentTemplateArn) return false
        if (locale != other.locale) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false
        if (previewToken != other.previewToken) return false

        return true
    }

    /**
     * Seeds a Builder with this request's values, lets block change some of them, and builds a new
     * request while this one stays as is. With the default empty block, the result equals the
     * original.
     */
    inline fun copy(block: Builder.() -> Unit = {}): GetExclusionsPreviewRequest {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): GetExclusionsPreviewRequest = Builder().apply(block).build()
    }

    class Builder {
        var assessmentTemplateArn: String? = null
        var locale: Locale? = null
        var maxResults: Int? = null
        var nextToken: String? = null
        var previewToken: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: GetExclusionsPreviewRequest) : this() {
            this.assessmentTemplateArn = x.assessmentTemplateArn
            this.locale = x.locale
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
            this.previewToken = x.previewToken
        }

        @PublishedApi
        internal fun build(): GetExclusionsPreviewRequest = GetExclusionsPreviewRequest(this)
    }
}
