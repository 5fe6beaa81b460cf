/*
 * Turns a DescribeExclusions HTTP response into either a DescribeExclusionsResponse or a thrown
 * InspectorException. deserialize checks the status first. On success it reads the whole body and
 * passes the bytes to deserializeDescribeExclusionsOperationBody, which fills a builder from the
 * JSON object field by field. On failure, throwDescribeExclusionsError parses the error code and
 * picks a typed exception. On the error path the body is read once and the response is rewrapped
 * with those bytes so that later readers can see them.
 */
package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.inspector.model.DescribeExclusionsResponse
import aws.sdk.kotlin.services.inspector.model.Exclusion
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
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class DescribeExclusionsOperationDeserializer : HttpDeserialize<DescribeExclusionsResponse> {
    /**
     * A non-success status goes to a function returning Nothing, so that branch always throws and
     * never produces a response.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeExclusionsResponse = if (!response.status.isSuccess()) {
        throwDescribeExclusionsError(context, response)
    } else {
        val builder = DescribeExclusionsResponse.Builder()
        
        // If the body read gives null, the builder is built without exclusions or failedItems
        // being assigned.
        response.body.readAll()?.let { payload ->
            deserializeDescribeExclusionsOperationBody(builder, payload)
        }
        builder.build()
    }
}

internal suspend fun throwDescribeExclusionsError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body stream has just been consumed, so the wrapped response carries the bytes for the
    // exception deserializers to read again.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val e = InspectorException("Failed to parse response as 'awsJson1_1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }
    // The code string picks the exception type: for example, InvalidInputException goes to its own
    // deserializer, while an unrecognised code falls back to a plain InspectorException carrying
    // only the message.
    val ex = when (errorDetails.code) {
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidInputException" -> InvalidInputExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> InspectorException(errorDetails.message)
    }
    // Metadata is attached after construction, so every branch, typed or generic, carries the
    // wrapped response and the parsed details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDescribeExclusionsOperationBody(builder: DescribeExclusionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Descriptors are rebuilt on each call, and their index values, set when they are added to
    // OBJ_DESCRIPTOR, are what findNextFieldIndex is matched against.
    val EXCLUSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("exclusions"))
    val FAILEDITEMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("failedItems"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXCLUSIONS_DESCRIPTOR)
        field(FAILEDITEMS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop runs until findNextFieldIndex returns null at the end of the object, and keys
        // it does not recognise are skipped, so extra response fields do not fail parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                EXCLUSIONS_DESCRIPTOR.index -> builder.exclusions =
                    deserializer.deserializeMap(EXCLUSIONS_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, Exclusion>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // entries with a null value are consumed and left out of the map
                            val v0 = if (nextHasValue()) { deserializeExclusionDocument(deserializer) } else { deserializeNull(); continue }
                            // If a key repeats, the later entry overwrites the earlier one, so the
                            // last value wins.
                            map0[k0] = v0
                        }
                        map0
                    }
                FAILEDITEMS_DESCRIPTOR.index -> builder.failedItems =
                    deserializer.deserializeMap(FAILEDITEMS_DESCRIPTOR) {
                        // failedItems is built like exclusions, with FailedItemDetails values.
                        val map0 = mutableMapOf<String, FailedItemDetails>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            val v0 = if (nextHasValue()) { deserializeFailedItemDetailsDocument(deserializer) } else { deserializeNull(); continue }
                            map0[k0] = v0
                        }
                        map0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
