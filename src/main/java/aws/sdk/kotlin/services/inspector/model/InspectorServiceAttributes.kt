/*
 * Holds a schema version, an assessment run ARN and a rules package ARN, referenced from
 * Finding.serviceAttributes; all three are nullable and read once from the Builder.
 */
package aws.sdk.kotlin.services.inspector.model

class InspectorServiceAttributes private constructor(builder: Builder) {
    val schemaVersion: Int? = builder.schemaVersion
    val assessmentRunArn: String? = builder.assessmentRunArn
    val rulesPackageArn: String? = builder.rulesPackageArn

    class Builder {
        var schemaVersion: Int? = null
        var assessmentRunArn: String? = null
        var rulesPackageArn: String? = null

        @PublishedApi
        internal fun build(): InspectorServiceAttributes = InspectorServiceAttributes(this)
    }
}
