package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * All three fields are optional, and absent ones decode as null.
 */
@Serializable
data class StartShiftRequest(
    val siteObjectId: String? = null,
    val startedAt: String? = null,
    val clientShiftId: String? = null,
)
