/*
 * Holds an immutable preview of an exclusion as five nullable fields, each read once from a
 * Builder when the private constructor runs. New instances come from the companion invoke, which
 * runs a caller block on a fresh Builder and then calls build, or from copy, which first fills a
 * Builder from an existing instance. equals, hashCode and toString all cover the same five fields
 * in the same order, so two previews built from equal inputs compare equal and hash alike.
 */
package aws.sdk.kotlin.services.inspector.model

/**
 * Contains information about what will be excluded from an assessment template
 * given a list of exclusions for that assessment template.
 */
public class ExclusionPreview private constructor(builder: Builder) {
    /**
     * The system-defined attributes for the exclusion preview.
     */
    public val attributes: List<Attribute>? = builder.attributes

    /**
     * The description of the exclusion preview.
     */
    public val description: String? = builder.description

    /**
     * The recommendation for the exclusion preview.
     */
    public val recommendation: String? = builder.recommendation

    /**
     * The AWS resources for which the exclusion preview pertains.
     */
    public val scopes: List<Scope>? = builder.scopes

    /**
     * The name of the exclusion preview.
     */
    public val title: String? = builder.title

    /**
     * Prints every field inside one ExclusionPreview(...) wrapper, writing a null field as "null"
     * and each list through its own toString.
     */
    override fun toString(): String = buildString {
        append("ExclusionPreview(")
        append("attributes=$attributes,")
        append("description=$description,")
        append("recommendation=$recommendation,")
        append("scopes=$scopes,")
        append("title=$title)")
    }

    /**
     * Folds the fields with a multiplier of 31, and a null field counts as 0; if only title is
     * set, every earlier step yields 0, so the result is just title.hashCode().
     */
    override fun hashCode(): Int {
        var result = attributes?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (recommendation?.hashCode() ?: 0)
        result = 31 * result + (scopes?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so another type with the same fields is never
        // equal.
        if (other == null || this::class != other::class) return false

        other as ExclusionPreview

        // Lists are compared with their own equals, so two different list objects that hold equal
        // elements in the same order still match.
        if (attributes != other.attributes) return false
        if (description != other.description) return false
        if (recommendation != other.recommendation) return false
        if (scopes != other.scopes) return false
        if (title != other.title) return false

        return true
    }

    /**
     * Leaves the original unchanged: the block edits a Builder filled with this instance's values,
     * and any field the block does not set keeps its value; the same list objects are handed to
     * the new instance.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ExclusionPreview = Builder(this).apply(block).build()

    public class Builder {
        public var attributes: List<Attribute>? = null

        public var description: String? = null

        public var recommendation: String? = null

        public var scopes: List<Scope>? = null

        public var title: String? = null

        public constructor()

        // Marked @PublishedApi because the public inline copy calls it; it assigns each field
        // directly from x.
        @PublishedApi
        internal constructor(x: ExclusionPreview) : this() {
            this.attributes = x.attributes
            this.description = x.description
            this.recommendation = x.recommendation
            this.scopes = x.scopes
            this.title = x.title
        }

        // This is the only path to the private constructor, and the constructor reads the
        // Builder's values at that moment, so reassigning Builder fields afterwards does not
        // change an instance that is already built.
        @PublishedApi
        internal fun build(): ExclusionPreview = ExclusionPreview(this)
    }

    public companion object {
        /**
         * Lets callers write ExclusionPreview { title = ... }, and any field the block leaves
         * alone stays null.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): ExclusionPreview = Builder().apply(block).build()
    }
}
