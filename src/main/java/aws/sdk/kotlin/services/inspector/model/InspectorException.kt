/*
 * Open base for this service's error types; each constructor passes its arguments straight to
 * AwsServiceException.
 */
package aws.sdk.kotlin.services.inspector.model

import aws.sdk.kotlin.runtime.AwsServiceException

open class InspectorException : AwsServiceException {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
