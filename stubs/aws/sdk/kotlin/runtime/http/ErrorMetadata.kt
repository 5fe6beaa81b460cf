// Stand-in for the runtime's error helpers: the parsed error details and the call that attaches
// them, with the request id and the response, to a service exception.
package aws.sdk.kotlin.runtime.http

import aws.sdk.kotlin.runtime.AwsServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.response.HttpResponse

interface ErrorDetails {
    val code: String?
    val message: String?
    val requestId: String?
}

data class AwsErrorDetails(override val code: String?, override val message: String?, override val requestId: String?) : ErrorDetails

fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse =
    HttpResponse(status, headers, payload?.let { ByteArrayContent(it) } ?: HttpBody.Empty)

fun setAseErrorMetadata(exception: AwsServiceException, response: HttpResponse, errorDetails: ErrorDetails?) {
    exception.errorCode = errorDetails?.code
    exception.requestId = errorDetails?.requestId ?: response.headers["X-Amzn-RequestId"]
    exception.httpResponse = response
}

@JvmName("setAseErrorMetadataOn")
fun AwsServiceException.setAseErrorMetadata(response: HttpResponse, errorDetails: ErrorDetails?) =
    setAseErrorMetadata(this, response, errorDetails)
