// Stand-in for the runtime's HTTP types that the operation serializers and deserializers use.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import java.util.TreeMap

/**
 * Only GET and POST exist here, unlike the runtime's HttpMethod, which also has PUT, DELETE and
 * others.
 */
enum class HttpMethod { GET, POST }

class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/** Holds one value per name; names are looked up case-insensitively. */
class Headers(vararg entries: Pair<String, String>) {
    private val values = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER).apply { putAll(entries) }

    operator fun get(name: String): String? = values[name]

    fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, value)
    }
}

abstract class HttpBody {
    object Empty : HttpBody()
}

/** The whole body, or null for an empty one. */
fun HttpBody.readAll(): ByteArray? = (this as? ByteArrayContent)?.bytes?.takeIf { it.isNotEmpty() }
