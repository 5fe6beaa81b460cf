/*
 * Writes a TimestampRange as a JSON object with beginDate and endDate as timestamp members,
 * leaving out whichever is null.
 */
package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.TimestampRange
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeTimestampRangeDocument(serializer: Serializer, input: TimestampRange) {
    val BEGINDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("beginDate"))
    val ENDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("endDate"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BEGINDATE_DESCRIPTOR)
        field(ENDDATE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The filter test expects epoch-second numbers: a beginDate from "1700000000" appears as
        // 1700000000 and an endDate from "1700000100.5" as 1700000100.5.
        input.beginDate?.let { field(BEGINDATE_DESCRIPTOR, it) }
        input.endDate?.let { field(ENDDATE_DESCRIPTOR, it) }
    }
}
