/*
 * Full finding record that can be built only inside this module. The private constructor copies
 * each of the Builder's eighteen vars into a matching val, so adding a field needs both a Builder
 * var and a val. All fields are nullable and stay null when unset.
 */
package aws.sdk.kotlin.services.inspector.model

import aws.smithy.kotlin.runtime.time.Instant

class Finding private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val assetAttributes: AssetAttributes? = builder.assetAttributes
    val assetType: AssetType? = builder.assetType
    /**
     * attributes and userAttributes are separate lists of the same Attribute type; this class
     * never merges them.
     */
    val attributes: List<Attribute>? = builder.attributes
    val confidence: Int? = builder.confidence
    val createdAt: Instant? = builder.createdAt
    val description: String? = builder.description
    val id: String? = builder.id
    val indicatorOfCompromise: Boolean? = builder.indicatorOfCompromise
    /**
     * A Double held independently of severity; nothing here derives one from the other.
     */
    val numericSeverity: Double? = builder.numericSeverity
    val recommendation: String? = builder.recommendation
    val schemaVersion: Int? = builder.schemaVersion
    val service: String? = builder.service
    /**
     * Nested record holding a schema version, a run ARN and a rules package ARN.
     */
    val serviceAttributes: InspectorServiceAttributes? = builder.serviceAttributes
    val severity: Severity? = builder.severity
    val title: String? = builder.title
    val updatedAt: Instant? = builder.updatedAt
    val userAttributes: List<Attribute>? = builder.userAttributes

    class Builder {
        var arn: String? = null
        var assetAttributes: AssetAttributes? = null
        var assetType: AssetType? = null
        var attributes: List<Attribute>? = null
        var confidence: Int? = null
        var createdAt: Instant? = null
        var description: String? = null
        var id: String? = null
        var indicatorOfCompromise: Boolean? = null
        var numericSeverity: Double? = null
        var recommendation: String? = null
        var schemaVersion: Int? = null
        var service: String? = null
        var serviceAttributes: InspectorServiceAttributes? = null
        var severity: Severity? = null
        var title: String? = null
        var updatedAt: Instant? = null
        var userAttributes: List<Attribute>? = null

        @PublishedApi
        internal fun build(): Finding = Finding(this)
    }
}
