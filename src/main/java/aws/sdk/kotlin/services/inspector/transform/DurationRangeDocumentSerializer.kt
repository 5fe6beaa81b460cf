/*
 * Writes a DurationRange as a JSON object with minSeconds and maxSeconds and leaves out any bound
 * that is null, so a range with only maxSeconds = 60 serializes to {"maxSeconds":60}.
 */
package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.DurationRange
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDurationRangeDocument(serializer: Serializer, input: DurationRange) {
    val MAXSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxSeconds"))
    val MINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("minSeconds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXSECONDS_DESCRIPTOR)
        field(MINSECONDS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Fields are written min first, then max, whatever order the descriptors were registered
        // in; when both are null the object is empty.
        input.minSeconds?.let { field(MINSECONDS_DESCRIPTOR, it) }
        input.maxSeconds?.let { field(MAXSECONDS_DESCRIPTOR, it) }
    }
}
