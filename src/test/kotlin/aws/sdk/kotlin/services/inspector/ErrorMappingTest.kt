/*
 * Checks how each operation deserializer in operations turns a 400 response into an
 * InspectorException. Each typed code gives the exception class with that simple name, and an
 * unknown code gives a plain InspectorException. An unparseable body gives a parse failure, and
 * the code may come from a header or a namespaced __type. Every case also expects the request id
 * from X-Amzn-RequestId.
 */
package aws.sdk.kotlin.services.inspector

import aws.sdk.kotlin.services.inspector.model.InspectorException
import aws.sdk.kotlin.services.inspector.transform.CreateResourceGroupOperationDeserializer
import aws.sdk.kotlin.services.inspector.transform.DescribeAssessmentRunsOperationDeserializer
import aws.sdk.kotlin.services.inspector.transform.DescribeExclusionsOperationDeserializer
import aws.sdk.kotlin.services.inspector.transform.DescribeResourceGroupsOperationDeserializer
import aws.sdk.kotlin.services.inspector.transform.RegisterCrossAccountAccessRoleOperationDeserializer
import aws.sdk.kotlin.services.inspector.transform.RemoveAttributesFromFindingsOperationDeserializer
import aws.sdk.kotlin.services.inspector.transform.SetTagsForResourceOperationDeserializer
import aws.sdk.kotlin.services.inspector.transform.StartAssessmentRunOperationDeserializer
import aws.sdk.kotlin.services.inspector.transform.StopAssessmentRunOperationDeserializer
import aws.sdk.kotlin.services.inspector.transform.SubscribeToEventOperationDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertNull

/**
 * Each constant is both the wire error code and the expected simple class name of the exception
 * thrown for it.
 */
private const val INTERNAL = "InternalException"
private const val INPUT = "InvalidInputException"
private const val DENIED = "AccessDeniedException"
private const val NO_ENTITY = "NoSuchEntityException"
private const val UNAVAILABLE = "ServiceTemporarilyUnavailableException"
private const val LIMIT = "LimitExceededException"
private const val ROLE = "InvalidCrossAccountRoleException"

class ErrorMappingTest {
    /** Each operation's deserializer with the error codes it maps to typed exceptions. */
    private val operations: List<Pair<HttpDeserialize<*>, List<String>>> = listOf(
        CreateResourceGroupOperationDeserializer() to listOf(INTERNAL, LIMIT, INPUT, UNAVAILABLE, DENIED),
        DescribeAssessmentRunsOperationDeserializer() to listOf(INTERNAL, INPUT),
        DescribeExclusionsOperationDeserializer() to listOf(INTERNAL, INPUT),
        DescribeResourceGroupsOperationDeserializer() to listOf(INTERNAL, INPUT),
        RegisterCrossAccountAccessRoleOperationDeserializer() to listOf(INTERNAL, ROLE, INPUT, UNAVAILABLE, DENIED),
        RemoveAttributesFromFindingsOperationDeserializer() to listOf(INTERNAL, INPUT, DENIED, NO_ENTITY, UNAVAILABLE),
        SetTagsForResourceOperationDeserializer() to listOf(INTERNAL, INPUT, NO_ENTITY, UNAVAILABLE, DENIED),
        StartAssessmentRunOperationDeserializer() to listOf(INTERNAL, INPUT, DENIED, NO_ENTITY, UNAVAILABLE, LIMIT, ROLE),
        StopAssessmentRunOperationDeserializer() to listOf(INTERNAL, INPUT, NO_ENTITY, UNAVAILABLE, DENIED),
        SubscribeToEventOperationDeserializer() to listOf(INTERNAL, INPUT, DENIED, NO_ENTITY, UNAVAILABLE, LIMIT),
    )

    /**
     * Runs the suspend deserialize in runBlocking and requires an InspectorException, passing the
     * deserializer's class name as the assertion message so a failure names the operation.
     */
    private fun fail(deserializer: HttpDeserialize<*>, response: HttpResponse): InspectorException =
        assertFailsWith<InspectorException>(deserializer::class.simpleName) { runBlocking { deserializer.deserialize(context, response) } }

    /**
     * Every error response has status 400 and request id req-1; any extra headers follow it.
     */
    private fun errorResponse(body: String, vararg headers: Pair<String, String>) = response(400, body, "X-Amzn-RequestId" to "req-1", *headers)

    @Test
    fun eachTypedCodeGivesItsExceptionWithBodyAndMetadata() {
        // The nested loop covers every listed operation and code pair, 44 cases across the ten
        // deserializers.
        for ((deserializer, codes) in operations) for (code in codes) {
            val e = fail(deserializer, errorResponse("""{"__type": "$code", "message": "m-$code", "canRetry": true}"""))
            assertEquals(code, e::class.simpleName)
            assertEquals("m-$code", e.message)
            // canRetry is read reflectively through its getter, so one loop can check it on every
            // exception class.
            assertEquals(true, e.javaClass.getMethod("getCanRetry").invoke(e))
            assertEquals(code to "req-1", e.errorCode to e.requestId)
        }
    }

    @Test
    fun anUnknownCodeGivesAPlainExceptionWithTheServersMessage() {
        for ((deserializer, _) in operations) {
            // The code is given under "code" and the message under capital "Message"; both are
            // expected to be picked up.
            val e = fail(deserializer, errorResponse("""{"code": "ThrottlingException", "Message": "slow down"}"""))
            assertEquals(InspectorException::class, e::class)
            assertEquals("slow down", e.message)
            assertEquals("ThrottlingException" to "req-1", e.errorCode to e.requestId)
        }
    }

    @Test
    fun aBodyThatIsNotJsonGivesAParseFailureWithItsCause() {
        for ((deserializer, _) in operations) {
            // An HTML body cannot be parsed as JSON, which drives the catch branch, as in
            // throwRegisterCrossAccountAccessRoleError.
            val e = fail(deserializer, errorResponse("<html>bad gateway</html>"))
            assertEquals(InspectorException::class, e::class)
            assertEquals("Failed to parse response as 'awsJson1_1' error", e.message)
            assertIs<Exception>(e.cause)
            // When parsing fails, no error code is known, but the request id still comes from the
            // header.
            assertNull(e.errorCode)
            assertEquals("req-1", e.requestId)
        }
    }

    @Test
    fun theCodeComesFromTheHeaderOrANamespacedType() {
        for ((deserializer, codes) in operations) {
            val code = codes.last()
            // The header value is code:url, and only the part before the colon may count as the
            // code.
            val fromHeader = fail(deserializer, errorResponse("""{"message": "m"}""", "x-amzn-errortype" to "$code:http://internal/"))
            assertEquals(code, fromHeader::class.simpleName)
            // The header name's case differs and the URL contains #, so the code must be cut at
            // the colon, not at the #.
            val urlWithFragment = fail(deserializer, errorResponse("""{"message": "m"}""", "X-Amzn-ErrorType" to "$code:http://internal/errors#detail"))
            assertEquals(code to code, urlWithFragment::class.simpleName to urlWithFragment.errorCode)
            // In __type, the namespace before # and the URL after the colon are both stripped,
            // leaving just the code.
            val namespaced = fail(deserializer, errorResponse("""{"__type": "ns.v1#$code:http://x", "message": "m"}"""))
            assertEquals(code to code, namespaced::class.simpleName to namespaced.errorCode)
        }
    }
}
