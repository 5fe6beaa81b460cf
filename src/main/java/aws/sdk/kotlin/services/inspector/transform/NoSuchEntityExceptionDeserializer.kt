/*
 * Builds a NoSuchEntityException from an HTTP error response. The class reads the whole body and
 * passes the bytes to deserializeNoSuchEntityExceptionError. That function fills canRetry and
 * message on the caller's builder from a JSON object. The exception is built only after parsing,
 * so it is returned with whatever members were found.
 */
package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.NoSuchEntityException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class NoSuchEntityExceptionDeserializer : HttpDeserialize<NoSuchEntityException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): NoSuchEntityException {
        val builder = NoSuchEntityException.Builder()
        val payload = response.body.readAll()
        // A null payload skips parsing, yet the exception is still built and returned rather than
        // thrown, leaving the throw to the caller.
        if (payload != null) {
            deserializeNoSuchEntityExceptionError(builder, payload)
        }
        return builder.build()
    }
}

internal fun deserializeNoSuchEntityExceptionError(builder: NoSuchEntityException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CANRETRY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("canRetry"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CANRETRY_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Keys such as __type or code are not declared in OBJ_DESCRIPTOR, so they land in
                // skipValue and never reach the builder.
                CANRETRY_DESCRIPTOR.index -> builder.canRetry = deserializeBoolean()
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
