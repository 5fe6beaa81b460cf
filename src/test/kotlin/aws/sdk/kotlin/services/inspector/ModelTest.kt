/*
 * Checks value semantics of model classes. A copy with a builder block changes one member without
 * touching the source, and equality, hashCode and toString follow the members. Enum fromValue
 * matches only exact wire strings.
 */
package aws.sdk.kotlin.services.inspector

import aws.sdk.kotlin.services.inspector.model.Attribute
import aws.sdk.kotlin.services.inspector.model.ExclusionPreview
import aws.sdk.kotlin.services.inspector.model.FailedItemDetails
import aws.sdk.kotlin.services.inspector.model.FailedItemErrorCode
import aws.sdk.kotlin.services.inspector.model.GetExclusionsPreviewRequest
import aws.sdk.kotlin.services.inspector.model.GetExclusionsPreviewResponse
import aws.sdk.kotlin.services.inspector.model.GetTelemetryMetadataRequest
import aws.sdk.kotlin.services.inspector.model.Locale
import aws.sdk.kotlin.services.inspector.model.PreviewStatus
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals
import kotlin.test.assertSame

class ModelTest {
    /** [copy] changes one member: the source keeps its value, equals and hashCode follow the members. */
    private fun <T : Any> assertCopySemantics(source: T, copy: (T) -> T, changed: (T) -> Any?) {
        // The member's value is captured before copying so the next assertion can prove copy did
        // not alter the source.
        val before = changed(source)
        val copied = copy(source)
        assertEquals(before, changed(source))
        assertNotEquals(source, copied)
        assertNotEquals(before, changed(copied))
        // A second copy with the same change must equal the first and agree on hashCode and
        // toString, showing that equality compares members, not identity.
        val same = copy(source)
        assertEquals(copied, same)
        assertEquals(copied.hashCode(), same.hashCode())
        assertEquals(copied.toString(), same.toString())
    }

    @Test
    fun copyLeavesTheSourceUnchangedAndEqualityFollowsTheMembers() {
        val request = GetExclusionsPreviewRequest {
            assessmentTemplateArn = "arn:t"; locale = Locale.EnUs; maxResults = 10; nextToken = "n1"; previewToken = "p"
        }
        assertCopySemantics(request, { it.copy { nextToken = "n2" } }, { it.nextToken })
        assertEquals(request, request.copy())
        val attributes = listOf(Attribute.Builder().apply { key = "k"; value = "v" }.build())
        val preview = ExclusionPreview { title = "t"; description = "d"; recommendation = "r"; this.attributes = attributes }
        assertCopySemantics(preview, { it.copy { title = "t2" } }, { it.title })
        // The test expects an unchanged copy to share the same list instance, not a duplicated
        // list.
        assertSame(attributes, preview.copy().attributes)
        val response = GetExclusionsPreviewResponse { exclusionPreviews = listOf(preview); nextToken = "n"; previewStatus = PreviewStatus.Completed }
        assertCopySemantics(response, { it.copy { previewStatus = PreviewStatus.WorkInProgress } }, { it.previewStatus })
        assertCopySemantics(GetTelemetryMetadataRequest { assessmentRunArn = "arn:r" }, { it.copy { assessmentRunArn = "arn:r2" } }, { it.assessmentRunArn })
    }

    @Test
    fun failedItemDetailsTellsNullRetryableFromFalse() {
        val unset = FailedItemDetails { failureCode = FailedItemErrorCode.AccessDenied }
        val notRetryable = unset.copy { retryable = false }
        // An unset retryable reads as null, and that object differs from one with retryable false,
        // so null and false stay distinct.
        assertEquals(null, unset.retryable)
        assertNotEquals(unset, notRetryable)
        assertEquals(notRetryable, FailedItemDetails { failureCode = FailedItemErrorCode.AccessDenied; retryable = false })
    }

    @Test
    fun failedItemErrorCodeMatchesExactly() {
        assertSame(FailedItemErrorCode.ItemDoesNotExist, FailedItemErrorCode.fromValue("ITEM_DOES_NOT_EXIST"))
        // Matching is case-sensitive: lowercase "access_denied" becomes SdkUnknown holding the
        // original string, whose value returns it unchanged.
        assertEquals(FailedItemErrorCode.SdkUnknown("access_denied"), FailedItemErrorCode.fromValue("access_denied"))
        assertEquals("access_denied", FailedItemErrorCode.fromValue("access_denied").value)
    }
}
