/*
 * Builds a ServiceTemporarilyUnavailableException from an HTTP error response. The deserializer
 * class reads the whole body and hands the bytes to the helper function. The helper parses a JSON
 * object and writes canRetry and message into the shared builder. The builder is built only after
 * parsing, so fields that are not in the body keep their builder defaults.
 */
package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.ServiceTemporarilyUnavailableException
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

internal class ServiceTemporarilyUnavailableExceptionDeserializer : HttpDeserialize<ServiceTemporarilyUnavailableException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ServiceTemporarilyUnavailableException {
        val builder = ServiceTemporarilyUnavailableException.Builder()
        val payload = response.body.readAll()
        // When there is no body, parsing is skipped and the exception is built with no canRetry or
        // message set.
        if (payload != null) {
            deserializeServiceTemporarilyUnavailableExceptionError(builder, payload)
        }
        return builder.build()
    }
}

internal fun deserializeServiceTemporarilyUnavailableExceptionError(builder: ServiceTemporarilyUnavailableException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CANRETRY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("canRetry"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CANRETRY_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // A null index ends the loop, and names that are not canRetry or message are skipped
            // without stopping the read.
            when (findNextFieldIndex()) {
                CANRETRY_DESCRIPTOR.index -> builder.canRetry = deserializeBoolean()
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
