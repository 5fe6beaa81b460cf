/*
 * Exercises the DescribeAssessmentRuns serializer and deserializer without a network. It builds a
 * request, serializes it into an HTTP request, and prints the method, path, Content-Type header
 * and body. It then feeds two canned HTTP responses to one deserializer: a 200 with RUNS_BODY is
 * read into a response whose runs and failed items are printed, and a 400 with ERROR_BODY is
 * expected to raise an InspectorException. The same ExecutionContext is passed to every call.
 */
package aws.sdk.kotlin.services.inspector.example

import aws.sdk.kotlin.services.inspector.model.DescribeAssessmentRunsRequest
import aws.sdk.kotlin.services.inspector.model.InspectorException
import aws.sdk.kotlin.services.inspector.transform.DescribeAssessmentRunsOperationDeserializer
import aws.sdk.kotlin.services.inspector.transform.DescribeAssessmentRunsOperationSerializer
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.runBlocking

/**
 * Canned success payload: two runs, the second with no durationInSeconds, plus a failedItems map
 * keyed by a third ARN.
 */
private const val RUNS_BODY = """{
  "assessmentRuns": [
    {"arn": "arn:example:run/1", "name": "nightly", "state": "COMPLETED", "durationInSeconds": 3600},
    {"arn": "arn:example:run/2", "name": "weekly", "state": "COLLECTING_DATA"}
  ],
  "failedItems": {"arn:example:run/3": {"failureCode": "ITEM_DOES_NOT_EXIST", "retryable": false}}
}"""

private const val ERROR_BODY = """{"__type": "InvalidInputException", "message": "assessmentRunArns must not be empty", "canRetry": false}"""

/**
 * Wraps a body in an HttpResponse with the given status and a fixed request-id header, so the two
 * deserialize calls differ only in status and payload.
 */
private fun response(status: Int, body: String) =
    HttpResponse(HttpStatusCode(status), Headers("X-Amzn-RequestId" to "example-request"), ByteArrayContent(body.encodeToByteArray()))

fun main(): Unit = runBlocking {
    val context = ExecutionContext()
    val request = DescribeAssessmentRunsRequest { assessmentRunArns = listOf("arn:example:run/1", "arn:example:run/2") }
    val httpRequest = DescribeAssessmentRunsOperationSerializer().serialize(context, request)
    println("${httpRequest.method} ${httpRequest.url.path}")
    println("Content-Type: ${httpRequest.headers["Content-Type"]}")
    println(httpRequest.body.readAll()?.decodeToString())

    val deserializer = DescribeAssessmentRunsOperationDeserializer()
    val result = deserializer.deserialize(context, response(200, RUNS_BODY))
    // Both result fields are nullable, so ?.forEach prints nothing when a field is null.
    result.assessmentRuns?.forEach { println("run ${it.arn} ${it.name} ${it.state}") }
    result.failedItems?.forEach { (arn, item) -> println("failed $arn ${item.failureCode}") }

    // Only InspectorException and its subclasses are caught here; any other exception propagates
    // out of runBlocking and ends main.
    try {
        deserializer.deserialize(context, response(400, ERROR_BODY))
    } catch (e: InspectorException) {
        println("${e::class.simpleName}: ${e.message} (error code ${e.errorCode})")
    }
}
