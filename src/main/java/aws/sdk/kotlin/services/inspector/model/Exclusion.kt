/*
 * Exclusion record made of an ARN, three text fields, and lists of Scope and Attribute entries,
 * all nullable. Only this module can build one, since build is internal and no companion invoke is
 * declared.
 */
package aws.sdk.kotlin.services.inspector.model

class Exclusion private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val title: String? = builder.title
    val description: String? = builder.description
    val recommendation: String? = builder.recommendation
    val scopes: List<Scope>? = builder.scopes
    val attributes: List<Attribute>? = builder.attributes

    class Builder {
        var arn: String? = null
        var title: String? = null
        var description: String? = null
        var recommendation: String? = null
        var scopes: List<Scope>? = null
        var attributes: List<Attribute>? = null

        @PublishedApi
        internal fun build(): Exclusion = Exclusion(this)
    }
}
