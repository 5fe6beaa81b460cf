/*
 * Reads one JSON object into an AssessmentRun from a Deserializer already placed at that object,
 * so it can be driven from an enclosing list or response body. Each key is matched to a field
 * descriptor by index and scalars go straight to the builder. Timestamps pass through
 * Instant.fromEpochSeconds, the state string goes through AssessmentRunState.fromValue, and
 * rulesPackageArns is gathered into a list of strings.
 */
package aws.sdk.kotlin.services.inspector.transform

import aws.sdk.kotlin.services.inspector.model.AssessmentRun
import aws.sdk.kotlin.services.inspector.model.AssessmentRunState
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeAssessmentRunDocument(deserializer: Deserializer): AssessmentRun {
    val builder = AssessmentRun.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val COMPLETEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("completedAt"))
    val DURATIONINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("durationInSeconds"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val RULESPACKAGEARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("rulesPackageArns"))
    val STARTEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("startedAt"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("state"))
    val STATECHANGEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("stateChangedAt"))
    // The when below matches against the indexes of the descriptors registered here, so a key with
    // no registered descriptor reaches the else branch and is skipped.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(COMPLETEDAT_DESCRIPTOR)
        field(DURATIONINSECONDS_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(RULESPACKAGEARNS_DESCRIPTOR)
        field(STARTEDAT_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(STATECHANGEDAT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // The timestamp is read as a string and turned into an Instant by
                // Instant.fromEpochSeconds; completedAt, startedAt and stateChangedAt all take
                // this path.
                COMPLETEDAT_DESCRIPTOR.index -> builder.completedAt = Instant.fromEpochSeconds(deserializeString())
                DURATIONINSECONDS_DESCRIPTOR.index -> builder.durationInSeconds = deserializeInt()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // The list is read with the outer deserializer, and a JSON null element is
                // consumed with deserializeNull and dropped, so ["a", null, "b"] yields a two-item
                // list.
                RULESPACKAGEARNS_DESCRIPTOR.index -> builder.rulesPackageArns = deserializer.deserializeList(RULESPACKAGEARNS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) {
                            deserializeNull()
                            continue
                        }
                        col0.add(deserializeString())
                    }
                    col0
                }
                STARTEDAT_DESCRIPTOR.index -> builder.startedAt = Instant.fromEpochSeconds(deserializeString())
                // The state is stored as whatever AssessmentRunState.fromValue returns for the
                // string, not as raw text.
                STATE_DESCRIPTOR.index -> builder.state = AssessmentRunState.fromValue(deserializeString())
                STATECHANGEDAT_DESCRIPTOR.index -> builder.stateChangedAt = Instant.fromEpochSeconds(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
