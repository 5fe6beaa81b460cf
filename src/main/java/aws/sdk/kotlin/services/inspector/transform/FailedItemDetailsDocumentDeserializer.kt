/*
 * Reads a JSON object into FailedItemDetails, mapping failureCode through
 * FailedItemErrorCode.fromValue and retryable to a Boolean.
 * deserializeDescribeResourceGroupsOperationBody calls it once for each non-null value of the
 * failedItems map.
 */
package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.FailedItemDetails
import aws.sdk.kotlin.services.inspector.model.FailedItemErrorCode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeFailedItemDetailsDocument(deserializer: Deserializer): FailedItemDetails {
    val builder = FailedItemDetails.Builder()
    val FAILURECODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureCode"))
    val RETRYABLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("retryable"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FAILURECODE_DESCRIPTOR)
        field(RETRYABLE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // failureCode is stored as the FailedItemErrorCode that fromValue returns for the
                // string, not as raw text.
                FAILURECODE_DESCRIPTOR.index -> builder.failureCode = FailedItemErrorCode.fromValue(deserializeString())
                RETRYABLE_DESCRIPTOR.index -> builder.retryable = deserializeBoolean()
                // The loop ends only when findNextFieldIndex reports the end of the object; other
                // keys are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
