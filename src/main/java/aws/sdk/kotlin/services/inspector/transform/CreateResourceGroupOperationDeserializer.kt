/*
 * Turns a CreateResourceGroup HTTP response into a CreateResourceGroupResponse or a thrown
 * exception. CreateResourceGroupOperationDeserializer checks the status first. An error status
 * goes to throwCreateResourceGroupError, which picks an exception deserializer by error code and
 * always throws. A success status lets deserializeCreateResourceGroupOperationBody fill a builder
 * from the JSON body.
 */
package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.inspector.model.CreateResourceGroupResponse
import aws.sdk.kotlin.services.inspector.model.InspectorException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwCreateResourceGroupError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body can only be read once, so the per-code deserializers below get a response rebuilt
    // around the bytes already read.
    val wrappedResponse = response.withPayload(payload)
    // If the error envelope cannot be parsed, a generic InspectorException wrapping the cause is
    // thrown, with null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch(ex: Exception) {
        val err = InspectorException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(err, wrappedResponse, null)
        throw err
    }

    // The error code picks the exception type. For example, "AccessDeniedException" gets its own
    // deserializer, while an unlisted code falls back to a plain InspectorException carrying only
    // the parsed message.
    val ex = when (errorDetails.code) {
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidInputException" -> InvalidInputExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceTemporarilyUnavailableException" -> ServiceTemporarilyUnavailableExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> InspectorException(errorDetails.message)
    }

    // Metadata is attached on every branch, including the fallback, before the exception leaves
    // the function.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeCreateResourceGroupOperationBody(builder: CreateResourceGroupResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val RESOURCEGROUPARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceGroupArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESOURCEGROUPARN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null at the end of the object. Unknown
        // keys, such as a stray "status", are skipped instead of failing.
        loop@while(true) {
            when(findNextFieldIndex()) {
                RESOURCEGROUPARN_DESCRIPTOR.index -> builder.resourceGroupArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

class CreateResourceGroupOperationDeserializer : HttpDeserialize<CreateResourceGroupResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateResourceGroupResponse {
        // An error status never returns here, because throwCreateResourceGroupError has return
        // type Nothing.
        if (!response.status.isSuccess()) throwCreateResourceGroupError(context, response)
        val builder = CreateResourceGroupResponse.Builder()
        // A null body leaves the builder untouched, so the response is built with resourceGroupArn
        // unset.
        response.body.readAll()?.let { deserializeCreateResourceGroupOperationBody(builder, it) }
        return builder.build()
    }
}
