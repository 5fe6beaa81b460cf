/*
 * Response with no fields; its Builder exposes only the internal build, so it is constructed only
 * within this module.
 */
package aws.sdk.kotlin.services.inspector.model

class RegisterCrossAccountAccessRoleResponse private constructor(builder: Builder) {
    class Builder {
        @PublishedApi
        internal fun build(): RegisterCrossAccountAccessRoleResponse = RegisterCrossAccountAccessRoleResponse(this)
    }
}
