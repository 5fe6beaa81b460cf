/*
 * Wraps the one assessment-run ARN sent when asking for telemetry metadata in an immutable value.
 * It is built by the companion invoke or by copy through a Builder, whose build hands it to the
 * private constructor.
 */
package aws.sdk.kotlin.services.inspector.model

class GetTelemetryMetadataRequest private constructor(builder: Builder) {

    /**
     * The ARN that specifies the assessment run that has the telemetry data that you want to obtain.
     */
    val assessmentRunArn: String? = builder.assessmentRunArn

    override fun toString(): String = buildString {
        append("GetTelemetryMetadataRequest(")
        append("assessmentRunArn=$assessmentRunArn)")
    }

    override fun hashCode(): Int {
        // With only one field, the hash is just the ARN's hash, or 0 when the ARN is null.
        var result = assessmentRunArn?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetTelemetryMetadataRequest

        if (assessmentRunArn != other.assessmentRunArn) return false

        return true
    }

    /**
     * Copies the ARN into a new Builder, so block may replace it without touching this request.
     */
    inline fun copy(block: Builder.() -> Unit = {}): GetTelemetryMetadataRequest {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): GetTelemetryMetadataRequest = Builder().apply(block).build()
    }

    class Builder {
        var assessmentRunArn: String? = null

        constructor()

        /**
         * Published so that the inline copy can call it from wherever that copy gets inlined.
         */
        @PublishedApi
        internal constructor(x: GetTelemetryMetadataRequest) : this() {
            this.assessmentRunArn = x.assessmentRunArn
        }

        @PublishedApi
        internal fun build(): GetTelemetryMetadataRequest = GetTelemetryMetadataRequest(this)
    }
}
