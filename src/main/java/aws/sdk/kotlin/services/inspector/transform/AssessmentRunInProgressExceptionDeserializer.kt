/*
 * Builds an AssessmentRunInProgressException from the JSON body of an HTTP error response. The
 * deserialize entry point reads the whole body and, when bytes come back, passes them with a fresh
 * builder to the internal function. That function walks the JSON object key by key and sets the
 * matching builder properties. The builder is built either way, so a missing body yields an
 * exception with no fields set.
 */
package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.AssessmentRunInProgressException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class AssessmentRunInProgressExceptionDeserializer : HttpDeserialize<AssessmentRunInProgressException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): AssessmentRunInProgressException {
        val builder = AssessmentRunInProgressException.Builder()
        // When readAll gives null, parsing is skipped entirely and the exception is built from the
        // empty builder.
        response.body.readAll()?.let { deserializeAssessmentRunInProgressExceptionError(builder, it) }
        return builder.build()
    }
}

/**
 * Mutates the caller's builder in place rather than returning a value, so it can fill a builder
 * created elsewhere.
 */
internal fun deserializeAssessmentRunInProgressExceptionError(builder: AssessmentRunInProgressException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ASSESSMENTRUNARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("assessmentRunArns"))
    val ASSESSMENTRUNARNSTRUNCATED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("assessmentRunArnsTruncated"))
    val CANRETRY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("canRetry"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSESSMENTRUNARNS_DESCRIPTOR)
        field(ASSESSMENTRUNARNSTRUNCATED_DESCRIPTOR)
        field(CANRETRY_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
    }

    // findNextFieldIndex maps the next JSON key to the index of the descriptor with that name, or
    // returns null once the object has no more keys.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ASSESSMENTRUNARNS_DESCRIPTOR.index -> builder.assessmentRunArns = deserializer.deserializeList(ASSESSMENTRUNARNS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // JSON null elements are consumed and dropped, so ["a", null, "b"] becomes
                        // ["a", "b"].
                        if (!nextHasValue()) {
                            deserializeNull()
                            continue
                        }
                        col0.add(deserializeString())
                    }
                    col0
                }
                // Scalar fields are assigned directly, so if a key appears twice the later value
                // overwrites the earlier one.
                ASSESSMENTRUNARNSTRUNCATED_DESCRIPTOR.index -> builder.assessmentRunArnsTruncated = deserializeBoolean()
                CANRETRY_DESCRIPTOR.index -> builder.canRetry = deserializeBoolean()
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // Null means the closing brace was reached. Keys that match none of the four
                // descriptors fall to the else branch and are skipped, so unknown fields do not
                // stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
