// Stand-in for the runtime's service exception: the base of every service error, with the metadata
// that setAseErrorMetadata sets.
package aws.sdk.kotlin.runtime

import aws.smithy.kotlin.runtime.http.response.HttpResponse

open class AwsServiceException : RuntimeException {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)

    var errorCode: String? = null
        internal set
    var requestId: String? = null
        internal set
    var httpResponse: HttpResponse? = null
        internal set
}
