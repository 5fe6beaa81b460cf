// Stand-in for the runtime's HTTP request builder.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod

class UrlBuilder {
    var path: String = ""
}

class HttpRequestBuilder {
    var method: HttpMethod = HttpMethod.GET
    val url: UrlBuilder = UrlBuilder()
    val headers: Headers = Headers()
    var body: HttpBody = HttpBody.Empty
}

fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.apply(block)
}
