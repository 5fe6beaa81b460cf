/*
 * Checks that Inspector's operation serializers turn model requests into awsJson 1.1 HTTP
 * requests. Each test builds a request with the model's builder block and awaits the suspending
 * serialize inside runBlocking with the shared context. It then hands the resulting
 * HttpRequestBuilder to assertJsonRequest, which checks for a POST to path "/" with the
 * application/x-amz-json-1.1 content type. That helper compares the body as a parsed JSON tree, so
 * member order and spacing do not matter but values and array order do.
 */
package aws.sdk.kotlin.services.inspector

import aws.sdk.kotlin.services.inspector.model.CreateResourceGroupRequest
import aws.sdk.kotlin.services.inspector.model.DescribeAssessmentRunsRequest
import aws.sdk.kotlin.services.inspector.model.DescribeCrossAccountAccessRoleRequest
import aws.sdk.kotlin.services.inspector.model.DescribeExclusionsRequest
import aws.sdk.kotlin.services.inspector.model.DescribeResourceGroupsRequest
import aws.sdk.kotlin.services.inspector.model.Locale
import aws.sdk.kotlin.services.inspector.model.RegisterCrossAccountAccessRoleRequest
import aws.sdk.kotlin.services.inspector.model.ResourceGroupTag
import aws.sdk.kotlin.services.inspector.model.SetTagsForResourceRequest
import aws.sdk.kotlin.services.inspector.model.StopAction
import aws.sdk.kotlin.services.inspector.model.StopAssessmentRunRequest
import aws.sdk.kotlin.services.inspector.model.Tag
import aws.sdk.kotlin.services.inspector.transform.CreateResourceGroupOperationSerializer
import aws.sdk.kotlin.services.inspector.transform.DescribeAssessmentRunsOperationSerializer
import aws.sdk.kotlin.services.inspector.transform.DescribeCrossAccountAccessRoleOperationSerializer
import aws.sdk.kotlin.services.inspector.transform.DescribeExclusionsOperationSerializer
import aws.sdk.kotlin.services.inspector.transform.DescribeResourceGroupsOperationSerializer
import aws.sdk.kotlin.services.inspector.transform.RegisterCrossAccountAccessRoleOperationSerializer
import aws.sdk.kotlin.services.inspector.transform.SetTagsForResourceOperationSerializer
import aws.sdk.kotlin.services.inspector.transform.StopAssessmentRunOperationSerializer
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertSame

class OperationSerializerTest {
    /**
     * The second tag sets only key, and the expected object has no "value" member at all, so an
     * unset member is left out rather than written as null.
     */
    @Test
    fun createResourceGroupWritesEachTagAsAnObject() = runBlocking {
        val request = CreateResourceGroupRequest {
            resourceGroupTags = listOf(ResourceGroupTag { key = "env"; value = "prod" }, ResourceGroupTag { key = "team" })
        }
        assertJsonRequest(
            """{"resourceGroupTags": [{"key": "env", "value": "prod"}, {"key": "team"}]}""",
            CreateResourceGroupOperationSerializer().serialize(context, request),
        )
    }

    /**
     * An empty list is still written, as [], which differs from a null list: in
     * describeResourceGroupsLeavesANullListOut an unset list leaves the member out entirely.
     */
    @Test
    fun describeAssessmentRunsWritesAnEmptyListAsAnEmptyArray() = runBlocking {
        val request = DescribeAssessmentRunsRequest { assessmentRunArns = emptyList() }
        assertJsonRequest("""{"assessmentRunArns": []}""", DescribeAssessmentRunsOperationSerializer().serialize(context, request))
    }

    /**
     * This request has no members, and the serializer writes nothing. The body stays the very
     * HttpBody.Empty object, checked by identity with assertSame, and no Content-Type header is
     * set. assertJsonRequest demands that header, so this test checks method and path itself.
     */
    @Test
    fun describeCrossAccountAccessRoleSendsNoBody() = runBlocking {
        val request = DescribeCrossAccountAccessRoleOperationSerializer().serialize(context, DescribeCrossAccountAccessRoleRequest {})
        assertEquals(HttpMethod.POST, request.method)
        assertEquals("/", request.url.path)
        assertSame(HttpBody.Empty, request.body)
        assertNull(request.headers["Content-Type"])
    }

    @Test
    fun describeExclusionsWritesArnsAndLocale() = runBlocking {
        // Locale.EnUs must come out as the string "EN_US", its wire value, not the Kotlin constant
        // name.
        val request = DescribeExclusionsRequest { exclusionArns = listOf("arn:x1", "arn:x2"); locale = Locale.EnUs }
        assertJsonRequest(
            """{"exclusionArns": ["arn:x1", "arn:x2"], "locale": "EN_US"}""",
            DescribeExclusionsOperationSerializer().serialize(context, request),
        )
    }

    @Test
    fun describeResourceGroupsLeavesANullListOut() = runBlocking {
        // One serializer instance serves both calls below, and the second output carries no trace
        // of the first.
        val serializer = DescribeResourceGroupsOperationSerializer()
        // With the list unset, the body is still an empty JSON object, "{}", sent with the JSON
        // content type, unlike the no-member operation above, whose body stays empty.
        assertJsonRequest("{}", serializer.serialize(context, DescribeResourceGroupsRequest {}))
        val request = DescribeResourceGroupsRequest { resourceGroupArns = listOf("arn:rg1") }
        assertJsonRequest("""{"resourceGroupArns": ["arn:rg1"]}""", serializer.serialize(context, request))
    }

    @Test
    fun registerCrossAccountAccessRoleWritesRoleArn() = runBlocking {
        val request = RegisterCrossAccountAccessRoleRequest { roleArn = "arn:role" }
        assertJsonRequest("""{"roleArn": "arn:role"}""", RegisterCrossAccountAccessRoleOperationSerializer().serialize(context, request))
    }

    @Test
    fun setTagsForResourceWritesArnAndTags() = runBlocking {
        val request = SetTagsForResourceRequest {
            resourceArn = "arn:template"
            // Tags are expected as objects in the order given, since the tree comparison treats
            // array order as significant.
            tags = listOf(Tag { key = "a"; value = "1" }, Tag { key = "b"; value = "2" })
        }
        assertJsonRequest(
            """{"resourceArn": "arn:template", "tags": [{"key": "a", "value": "1"}, {"key": "b", "value": "2"}]}""",
            SetTagsForResourceOperationSerializer().serialize(context, request),
        )
    }

    @Test
    fun stopAssessmentRunWritesStopActionAsItsWireValue() = runBlocking {
        // StopAction.SkipEvaluation must serialize as "SKIP_EVALUATION", the enum's wire value
        // rather than its Kotlin name.
        val request = StopAssessmentRunRequest { assessmentRunArn = "arn:run"; stopAction = StopAction.SkipEvaluation }
        assertJsonRequest(
            """{"assessmentRunArn": "arn:run", "stopAction": "SKIP_EVALUATION"}""",
            StopAssessmentRunOperationSerializer().serialize(context, request),
        )
    }
}
