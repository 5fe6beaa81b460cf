/*
 * Checks the JSON serde of service documents in both directions. One test serializes a fully
 * populated AssessmentRunFilter and compares the bytes with expected JSON. The other deserializes
 * a Finding with nested asset and service attributes and checks every member. Nested lists contain
 * null entries, which the deserializers must drop.
 */
package aws.sdk.kotlin.services.inspector

import aws.sdk.kotlin.services.inspector.model.AssessmentRunFilter
import aws.sdk.kotlin.services.inspector.model.AssessmentRunState
import aws.sdk.kotlin.services.inspector.model.AssetType
import aws.sdk.kotlin.services.inspector.model.DurationRange
import aws.sdk.kotlin.services.inspector.model.Severity
import aws.sdk.kotlin.services.inspector.model.TimestampRange
import aws.sdk.kotlin.services.inspector.transform.deserializeFindingDocument
import aws.sdk.kotlin.services.inspector.transform.serializeAssessmentRunFilterDocument
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals

class DocumentTest {
    @Test
    fun assessmentRunFilterWritesEveryMember() {
        val filter = AssessmentRunFilter {
            namePattern = "nightly*"
            states = listOf(AssessmentRunState.Completed, AssessmentRunState.Failed)
            durationRange = DurationRange { minSeconds = 60; maxSeconds = 3600 }
            rulesPackageArns = listOf("arn:p1")
            // The fractional string must keep its fraction, so endDate is expected back out as
            // 1700000100.5, not rounded.
            startTimeRange = TimestampRange { beginDate = Instant.fromEpochSeconds("1700000000"); endDate = Instant.fromEpochSeconds("1700000100.5") }
            // These two ranges set one bound each, checking that the unset bound is left out of
            // the output rather than written as null.
            completionTimeRange = TimestampRange { beginDate = Instant.fromEpochSeconds("1700000200") }
            stateChangeTimeRange = TimestampRange { endDate = Instant.fromEpochSeconds("1700000300") }
        }
        val serializer = JsonSerializer()
        serializeAssessmentRunFilterDocument(serializer, filter)
        // assertJson gets the serializer's bytes; the enum states are expected as their wire
        // strings "COMPLETED" and "FAILED".
        assertJson(
            """{"namePattern": "nightly*", "states": ["COMPLETED", "FAILED"], "durationRange": {"minSeconds": 60, "maxSeconds": 3600},
                "rulesPackageArns": ["arn:p1"], "startTimeRange": {"beginDate": 1700000000, "endDate": 1700000100.5},
                "completionTimeRange": {"beginDate": 1700000200}, "stateChangeTimeRange": {"endDate": 1700000300}}""",
            serializer.toByteArray(),
        )
    }

    @Test
    fun findingReadsEveryMember() {
        // Nulls sit inside securityGroups and attributes, and documents nest from the finding down
        // to securityGroups, so both null skipping and deep nesting are covered.
        val json = """{
            "arn": "arn:finding", "schemaVersion": 1, "service": "Inspector", "id": "f-1", "title": "t", "description": "d",
            "recommendation": "r", "severity": "Critical", "numericSeverity": 9.5, "confidence": 10, "indicatorOfCompromise": true,
            "createdAt": 1700000000.125, "updatedAt": 1700000100, "assetType": "ec2-instance",
            "assetAttributes": {"schemaVersion": 2, "agentId": "a-1", "amiId": "ami-1", "hostname": "host", "ipv4Addresses": ["10.0.0.1"],
                "networkInterfaces": [{"networkInterfaceId": "eni-1", "privateIpAddress": "10.0.0.1",
                    "securityGroups": [{"groupId": "sg-1", "groupName": "web"}, null]}]},
            "serviceAttributes": {"schemaVersion": 3, "assessmentRunArn": "arn:run", "rulesPackageArn": "arn:p1"},
            "attributes": [{"key": "k1", "value": "v1"}, null], "userAttributes": [{"key": "k2", "value": "v2"}]
        }"""
        val finding = deserializeFindingDocument(JsonDeserializer(json.encodeToByteArray()))
        assertEquals(
            listOf("arn:finding", 1, "Inspector", "f-1", "t", "d", "r", 9.5, 10, true),
            listOf(finding.arn, finding.schemaVersion, finding.service, finding.id, finding.title, finding.description,
                finding.recommendation, finding.numericSeverity, finding.confidence, finding.indicatorOfCompromise),
        )
        // The test expects "Critical" to be kept as Severity.SdkUnknown with its original text
        // instead of a known constant.
        assertEquals(Severity.SdkUnknown("Critical"), finding.severity)
        // The .125 fraction becomes 125_000_000 nanoseconds, while the whole number 1700000100
        // gives zero nanoseconds.
        assertEquals(Instant(1700000000, 125_000_000), finding.createdAt)
        assertEquals(Instant(1700000100, 0), finding.updatedAt)
        assertEquals(AssetType.Ec2Instance, finding.assetType)
        val asset = finding.assetAttributes!!
        assertEquals(listOf(2, "a-1", "ami-1", "host", listOf("10.0.0.1")), listOf(asset.schemaVersion, asset.agentId, asset.amiId, asset.hostname, asset.ipv4Addresses))
        // single() requires exactly one network interface, and the security-group map proves the
        // trailing null was dropped.
        val eni = asset.networkInterfaces!!.single()
        assertEquals("eni-1" to "10.0.0.1", eni.networkInterfaceId to eni.privateIpAddress)
        assertEquals(listOf("sg-1" to "web"), eni.securityGroups!!.map { it.groupId to it.groupName })
        val service = finding.serviceAttributes!!
        assertEquals(listOf(3, "arn:run", "arn:p1"), listOf(service.schemaVersion, service.assessmentRunArn, service.rulesPackageArn))
        // attributes had a null after its one entry, so a single pair shows the null was skipped.
        assertEquals(listOf("k1" to "v1"), finding.attributes!!.map { it.key to it.value })
        assertEquals(listOf("k2" to "v2"), finding.userAttributes!!.map { it.key to it.value })
    }
}
