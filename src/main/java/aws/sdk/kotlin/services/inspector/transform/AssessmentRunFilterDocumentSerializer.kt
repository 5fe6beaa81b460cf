/*
 * Writes an AssessmentRunFilter as a JSON object through the given Serializer, and only properties
 * that are non-null get a key. Each field descriptor pairs a property with its JSON name and kind.
 * All seven are registered in one object descriptor, and serializeStruct then writes each present
 * value. Nested ranges are handed to the duration-range and timestamp-range serializers.
 */
package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.AssessmentRunFilter
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeAssessmentRunFilterDocument(serializer: Serializer, input: AssessmentRunFilter) {
    val COMPLETIONTIMERANGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("completionTimeRange"))
    val DURATIONRANGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("durationRange"))
    val NAMEPATTERN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("namePattern"))
    val RULESPACKAGEARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("rulesPackageArns"))
    val STARTTIMERANGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("startTimeRange"))
    val STATECHANGETIMERANGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("stateChangeTimeRange"))
    val STATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("states"))
    // The descriptor registers all seven fields, but output order follows the statements inside
    // the serializeStruct block, not this registration order.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPLETIONTIMERANGE_DESCRIPTOR)
        field(DURATIONRANGE_DESCRIPTOR)
        field(NAMEPATTERN_DESCRIPTOR)
        field(RULESPACKAGEARNS_DESCRIPTOR)
        field(STARTTIMERANGE_DESCRIPTOR)
        field(STATECHANGETIMERANGE_DESCRIPTOR)
        field(STATES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.namePattern?.let { field(NAMEPATTERN_DESCRIPTOR, it) }
        // States are written as a JSON array of each enum entry's string value. A null list omits
        // the key, while an empty list still writes an empty array.
        if (input.states != null) {
            listField(STATES_DESCRIPTOR) {
                for (el0 in input.states) {
                    serializeString(el0.value)
                }
            }
        }
        input.durationRange?.let { field(DURATIONRANGE_DESCRIPTOR, it, ::serializeDurationRangeDocument) }
        // ARNs are written verbatim as strings. As with states, null omits the key and an empty
        // list gives an empty array.
        if (input.rulesPackageArns != null) {
            listField(RULESPACKAGEARNS_DESCRIPTOR) {
                for (el0 in input.rulesPackageArns) {
                    serializeString(el0)
                }
            }
        }
        // The three timestamp ranges share one nested serializer, so each appears as an object of
        // the same shape under its own key.
        input.startTimeRange?.let { field(STARTTIMERANGE_DESCRIPTOR, it, ::serializeTimestampRangeDocument) }
        input.completionTimeRange?.let { field(COMPLETIONTIMERANGE_DESCRIPTOR, it, ::serializeTimestampRangeDocument) }
        input.stateChangeTimeRange?.let { field(STATECHANGETIMERANGE_DESCRIPTOR, it, ::serializeTimestampRangeDocument) }
    }
}
