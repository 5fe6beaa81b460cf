/*
 * Turns an Inspector DescribeAssessmentRuns HTTP response into either a
 * DescribeAssessmentRunsResponse or a thrown exception. The class entry point checks the status
 * first. A failure status goes to throwDescribeAssessmentRunsError, which reads the body, finds
 * the error code and throws a matching typed exception. On success the body bytes go to
 * deserializeDescribeAssessmentRunsOperationBody, which fills a response builder field by field
 * before the entry point builds the result.
 */
package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.inspector.model.AssessmentRun
import aws.sdk.kotlin.services.inspector.model.DescribeAssessmentRunsResponse
import aws.sdk.kotlin.services.inspector.model.FailedItemDetails
import aws.sdk.kotlin.services.inspector.model.InspectorException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Every branch throws, hence the Nothing return type. The body is read once, and the wrapped
 * response carrying that payload is what both the per-code deserializers and setAseErrorMetadata
 * receive.
 */
internal suspend fun throwDescribeAssessmentRunsError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (err: Exception) {
        throw InspectorException("Failed to parse response as 'awsJson1_1' error", err)
            .apply { setAseErrorMetadata(this, wrappedResponse, null) }
    }

    // Dispatches on the parsed error code, so only these two codes get typed exceptions. Any other
    // code, including an unrecognised one, becomes a plain InspectorException carrying the parsed
    // message.
    when (errorDetails.code) {
        "InternalException" -> { 
            val e = InternalExceptionDeserializer().deserialize(context, wrappedResponse)
            setAseErrorMetadata(e, wrappedResponse, errorDetails)
            throw e
        }
        "InvalidInputException" -> { 
            val e = InvalidInputExceptionDeserializer().deserialize(context, wrappedResponse)
            setAseErrorMetadata(e, wrappedResponse, errorDetails)
            throw e
        }
        else -> {
            val e = InspectorException(errorDetails.message)
            setAseErrorMetadata(e, wrappedResponse, errorDetails)
            throw e
        }
    }
}

/**
 * Fields may arrive in any order, and each one is set on the builder only if it appears. Absent
 * fields stay unset.
 */
internal fun deserializeDescribeAssessmentRunsOperationBody(builder: DescribeAssessmentRunsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ASSESSMENTRUNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("assessmentRuns"))
    val FAILEDITEMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("failedItems"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSESSMENTRUNS_DESCRIPTOR)
        field(FAILEDITEMS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Runs until findNextFieldIndex returns null at the end of the object. Fields not in the
        // descriptor are skipped, so extra keys do not fail parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ASSESSMENTRUNS_DESCRIPTOR.index -> builder.assessmentRuns = deserializer.deserializeList(ASSESSMENTRUNS_DESCRIPTOR) {
                    val col0 = mutableListOf<AssessmentRun>()
                    while (hasNextElement()) {
                        // Null array elements are consumed and dropped, so the list can be shorter
                        // than the JSON array. For example, [run, null, run] yields two runs.
                        when (nextHasValue()) {
                            true -> col0.add(deserializeAssessmentRunDocument(deserializer))
                            else -> deserializeNull()
                        }
                    }
                    col0
                }
                FAILEDITEMS_DESCRIPTOR.index -> builder.failedItems = deserializer.deserializeMap(FAILEDITEMS_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, FailedItemDetails>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        // A null value consumes the entry without adding its key. If a key
                        // repeats, put overwrites the earlier entry, so the last value wins.
                        when(nextHasValue()) {
                            true -> {
                                val value0 = deserializeFailedItemDetailsDocument(deserializer)
                                map0.put(key0, value0)
                            }
                            else -> deserializeNull()
                        }
                    }
                    map0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

class DescribeAssessmentRunsOperationDeserializer : HttpDeserialize<DescribeAssessmentRunsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeAssessmentRunsResponse {
        // The status is checked before the body is touched, so error bodies never reach the
        // success parser.
        if (!response.status.isSuccess()) throwDescribeAssessmentRunsError(context, response)
        val builder = DescribeAssessmentRunsResponse.Builder()
        // A null body leaves the builder untouched, so both fields of the built response stay
        // null.
        response.body.readAll()?.let { deserializeDescribeAssessmentRunsOperationBody(builder, it) }
        return builder.build()
    }
}
