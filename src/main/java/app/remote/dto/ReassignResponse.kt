package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only success is required; the other fields are null when omitted.
 */
@Serializable
data class ReassignResponse(
    val success: Boolean,
    val shiftId: String? = null,
    val siteObjectId: String? = null,
    val siteName: String? = null
)
