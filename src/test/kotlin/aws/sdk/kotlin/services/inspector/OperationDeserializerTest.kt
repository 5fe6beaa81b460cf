/*
 * Feeds JSON bodies to the success path of each operation deserializer and checks the resulting
 * response members. The bodies include unknown keys, null list and map entries, and several
 * timestamp forms. FAILED_ITEMS is spliced into several bodies so the shared failedItems handling
 * is checked each time.
 */
package aws.sdk.kotlin.services.inspector

import aws.sdk.kotlin.services.inspector.model.AssessmentRunState
import aws.sdk.kotlin.services.inspector.model.FailedItemDetails
import aws.sdk.kotlin.services.inspector.model.FailedItemErrorCode
import aws.sdk.kotlin.services.inspector.model.ScopeType
import aws.sdk.kotlin.services.inspector.transform.CreateResourceGroupOperationDeserializer
import aws.sdk.kotlin.services.inspector.transform.DescribeAssessmentRunsOperationDeserializer
import aws.sdk.kotlin.services.inspector.transform.DescribeExclusionsOperationDeserializer
import aws.sdk.kotlin.services.inspector.transform.DescribeResourceGroupsOperationDeserializer
import aws.sdk.kotlin.services.inspector.transform.RegisterCrossAccountAccessRoleOperationDeserializer
import aws.sdk.kotlin.services.inspector.transform.RemoveAttributesFromFindingsOperationDeserializer
import aws.sdk.kotlin.services.inspector.transform.SetTagsForResourceOperationDeserializer
import aws.sdk.kotlin.services.inspector.transform.StartAssessmentRunOperationDeserializer
import aws.sdk.kotlin.services.inspector.transform.StopAssessmentRunOperationDeserializer
import aws.sdk.kotlin.services.inspector.transform.SubscribeToEventOperationDeserializer
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotNull
import kotlin.test.assertNull

/**
 * One full entry carries an undeclared nested key and one entry is null; extra must be skipped and
 * the null entry dropped.
 */
private const val FAILED_ITEMS = """"failedItems": {
    "arn:bad": {"failureCode": "INVALID_ARN", "retryable": false, "extra": [1, {"a": null}]},
    "arn:gone": null
}"""

class OperationDeserializerTest {
    /**
     * Only arn:bad survives, with INVALID_ARN mapped to InvalidArn and retryable false.
     */
    private fun assertFailedItems(failedItems: Map<String, FailedItemDetails>?) {
        assertEquals(setOf("arn:bad"), failedItems?.keys)
        assertEquals(FailedItemErrorCode.InvalidArn, failedItems!!.getValue("arn:bad").failureCode)
        assertEquals(false, failedItems.getValue("arn:bad").retryable)
    }

    @Test
    fun createResourceGroupReadsArnAndSkipsUnknownKeys() = runBlocking {
        // The unknown key holds a nested object and array, so skipping must pass over the whole
        // value before resourceGroupArn is found.
        val body = """{"unknown": {"nested": [1, 2]}, "resourceGroupArn": "arn:rg"}"""
        assertEquals("arn:rg", CreateResourceGroupOperationDeserializer().deserialize(context, response(200, body)).resourceGroupArn)
        // A null body still yields a response, with resourceGroupArn unset.
        assertNull(CreateResourceGroupOperationDeserializer().deserialize(context, response(200, null)).resourceGroupArn)
    }

    @Test
    fun describeAssessmentRunsReadsRunsAndFailedItems() = runBlocking {
        // The run list ends in null and rulesPackageArns has a null in the middle; both nulls are
        // expected to be dropped.
        val body = """{"assessmentRuns": [
            {"arn": "arn:run", "name": "nightly", "state": "COMPLETED", "durationInSeconds": 3600,
             "rulesPackageArns": ["arn:p1", null, "arn:p2"], "startedAt": 1700000000, "completedAt": 1700003600.25,
             "stateChangedAt": 1.7000036E9, "userAttributesForFindings": []},
            null
        ], $FAILED_ITEMS}"""
        val result = DescribeAssessmentRunsOperationDeserializer().deserialize(context, response(200, body))
        val run = result.assessmentRuns!!.single()
        assertEquals("arn:run", run.arn)
        assertEquals("nightly", run.name)
        assertEquals(AssessmentRunState.Completed, run.state)
        assertEquals(3600, run.durationInSeconds)
        assertEquals(listOf("arn:p1", "arn:p2"), run.rulesPackageArns)
        assertEquals(Instant(1700000000, 0), run.startedAt)
        // 1700003600.25 keeps its quarter second as 250_000_000 nanoseconds.
        assertEquals(Instant(1700003600, 250_000_000), run.completedAt)
        // Scientific notation is accepted too: 1.7000036E9 equals 1700003600 seconds with no
        // fraction.
        assertEquals(Instant(1700003600, 0), run.stateChangedAt)
        assertFailedItems(result.failedItems)
    }

    @Test
    fun describeExclusionsReadsExclusionsWithScopesAndAttributes() = runBlocking {
        // exclusions is a map keyed by ARN; the null value under arn:none is expected to be
        // dropped, leaving one exclusion.
        val body = """{"exclusions": {
            "arn:ex": {"arn": "arn:ex", "title": "t", "description": "d", "recommendation": "r",
                       "scopes": [{"key": "INSTANCE_ID", "value": "i-1"}, null, {"key": "OTHER", "value": "v"}],
                       "attributes": [{"key": "k", "value": "v"}]},
            "arn:none": null
        }, $FAILED_ITEMS}"""
        val result = DescribeExclusionsOperationDeserializer().deserialize(context, response(200, body))
        val exclusion = result.exclusions!!.values.single()
        assertEquals(listOf("arn:ex", "t", "d", "r"), listOf(exclusion.arn, exclusion.title, exclusion.description, exclusion.recommendation))
        // The unrecognised "OTHER" survives as SdkUnknown, and the null scope between the two
        // entries is removed.
        assertEquals(listOf(ScopeType.InstanceId, ScopeType.SdkUnknown("OTHER")), exclusion.scopes!!.map { it.key })
        assertEquals(listOf("i-1", "v"), exclusion.scopes!!.map { it.value })
        assertEquals("k" to "v", exclusion.attributes!!.single().let { it.key to it.value })
        assertFailedItems(result.failedItems)
    }

    @Test
    fun describeResourceGroupsReadsGroupsWithTags() = runBlocking {
        // FAILED_ITEMS comes first and resourceGroups starts with null, covering member order and
        // a leading null.
        val body = """{$FAILED_ITEMS, "resourceGroups": [null,
            {"arn": "arn:rg", "createdAt": 1600000000.5, "tags": [{"key": "env", "value": "prod"}, null, {"key": "team"}]}]}"""
        val result = DescribeResourceGroupsOperationDeserializer().deserialize(context, response(200, body))
        val group = result.resourceGroups!!.single()
        assertEquals("arn:rg", group.arn)
        assertEquals(Instant(1600000000, 500_000_000), group.createdAt)
        // The last tag has no value member, so its value is expected to stay null.
        assertEquals(listOf("env" to "prod", "team" to null), group.tags!!.map { it.key to it.value })
        assertFailedItems(result.failedItems)
    }

    @Test
    fun removeAttributesFromFindingsReadsFailedItems() = runBlocking {
        // The whole body is just the failedItems member wrapped in braces.
        assertFailedItems(RemoveAttributesFromFindingsOperationDeserializer().deserialize(context, response(200, "{$FAILED_ITEMS}")).failedItems)
    }

    @Test
    fun startAssessmentRunReadsRunArn() = runBlocking {
        val result = StartAssessmentRunOperationDeserializer().deserialize(context, response(200, """{"assessmentRunArn": "arn:run"}"""))
        assertEquals("arn:run", result.assessmentRunArn)
    }

    @Test
    fun operationsWithoutResponseMembersBuildOnSuccess(): Unit = runBlocking {
        val ok = response(200, "{}")
        assertNotNull(RegisterCrossAccountAccessRoleOperationDeserializer().deserialize(context, ok))
        assertNotNull(SetTagsForResourceOperationDeserializer().deserialize(context, ok))
        assertNotNull(StopAssessmentRunOperationDeserializer().deserialize(context, ok))
        assertNotNull(SubscribeToEventOperationDeserializer().deserialize(context, response(204, null)))
    }
}
