/*
 * Checks two exception deserializers directly, reading members from a JSON body without going
 * through an operation's error mapping.
 */
package aws.sdk.kotlin.services.inspector

import aws.sdk.kotlin.services.inspector.transform.AssessmentRunInProgressExceptionDeserializer
import aws.sdk.kotlin.services.inspector.transform.ServiceTemporarilyUnavailableExceptionDeserializer
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals

class ExceptionDeserializerTest {
    @Test
    fun assessmentRunInProgressReadsItsFourMembers() = runBlocking {
        val body = """{"message": "runs in progress", "canRetry": false, "assessmentRunArns": ["arn:r1", null, "arn:r2"],
            "assessmentRunArnsTruncated": true, "__type": "AssessmentRunInProgressException"}"""
        // The body also carries __type, which the deserializer is expected to skip as an
        // undeclared key.
        val e = AssessmentRunInProgressExceptionDeserializer().deserialize(context, response(400, body))
        assertEquals("runs in progress", e.message)
        assertEquals(false, e.canRetry)
        // The null in assessmentRunArns is expected to be dropped, leaving the two ARNs in their
        // original order.
        assertEquals(listOf("arn:r1", "arn:r2"), e.assessmentRunArns)
        assertEquals(true, e.assessmentRunArnsTruncated)
    }

    @Test
    fun serviceTemporarilyUnavailableReadsMessageAndCanRetry() = runBlocking {
        val e = ServiceTemporarilyUnavailableExceptionDeserializer().deserialize(context, response(503, """{"canRetry": true, "message": "later"}"""))
        assertEquals("later" to true, e.message to e.canRetry)
    }
}
