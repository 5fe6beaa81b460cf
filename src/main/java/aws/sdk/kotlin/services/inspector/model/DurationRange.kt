/*
 * Duration bounds in whole seconds, both nullable and stored as given. Nothing here compares them:
 * DurationRange { minSeconds = 60 } leaves maxSeconds null.
 */
package aws.sdk.kotlin.services.inspector.model

class DurationRange private constructor(builder: Builder) {
    val minSeconds: Int? = builder.minSeconds
    val maxSeconds: Int? = builder.maxSeconds

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DurationRange = Builder().apply(block).build()
    }

    class Builder {
        var minSeconds: Int? = null
        var maxSeconds: Int? = null

        @PublishedApi
        internal fun build(): DurationRange = DurationRange(this)
    }
}
