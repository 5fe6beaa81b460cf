// Stand-in for the runtime's JSON error reader: takes the error code and message from an error
// response's headers and body, parsed with jackson-core.
package aws.sdk.kotlin.runtime.protocol.json

import aws.sdk.kotlin.runtime.http.AwsErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken

object RestJsonErrorDeserializer {
    private val jsonFactory = JsonFactory()

    /** Throws where the payload is not a JSON object. */
    fun deserialize(headers: Headers, payload: ByteArray?): AwsErrorDetails {
        val members = mutableMapOf<String, String>()
        if (payload != null) {
            jsonFactory.createParser(payload).use { parser ->
                check(parser.nextToken() == JsonToken.START_OBJECT) { "error body is not a JSON object" }
                while (parser.nextToken() == JsonToken.FIELD_NAME) {
                    val name = parser.currentName()
                    parser.nextToken()
                    parser.skipChildren()
                    parser.valueAsString?.let { members[name] = it }
                }
            }
        }
        // "ns#NoSuchEntityException:http://x" names NoSuchEntityException.
        val code = (headers["X-Amzn-ErrorType"] ?: members["__type"] ?: members["code"])
            ?.substringBefore(':')?.substringAfter('#')
        return AwsErrorDetails(code, members["message"] ?: members["Message"], headers["X-Amzn-RequestId"])
    }
}
