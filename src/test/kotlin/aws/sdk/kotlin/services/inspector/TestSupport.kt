/*
 * Shared helpers for the serializer tests: one execution context, a builder for canned responses,
 * and assertions that compare JSON by parsed tree.
 */
package aws.sdk.kotlin.services.inspector

import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import com.fasterxml.jackson.databind.ObjectMapper
import kotlin.test.assertEquals

val context = ExecutionContext()

/**
 * A null body becomes HttpBody.Empty, and any other string is UTF-8 encoded into a
 * ByteArrayContent.
 */
fun response(status: Int, body: String?, vararg headers: Pair<String, String>) =
    HttpResponse(HttpStatusCode(status), Headers(*headers), body?.let { ByteArrayContent(it.encodeToByteArray()) } ?: HttpBody.Empty)

private val mapper = ObjectMapper()

fun assertJson(expected: String, actual: ByteArray?) = assertEquals(mapper.readTree(expected), mapper.readTree(actual))

/**
 * Every JSON operation here must be a POST to "/" with the awsJson 1.1 content type. readAll gives
 * the body bytes, or null when the body is empty.
 */
fun assertJsonRequest(expectedBody: String, request: HttpRequestBuilder) {
    assertEquals(HttpMethod.POST, request.method)
    assertEquals("/", request.url.path)
    assertEquals("application/x-amz-json-1.1", request.headers["Content-Type"])
    assertJson(expectedBody, request.body.readAll())
}
