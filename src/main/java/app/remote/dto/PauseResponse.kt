package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only id, shiftId and startedAt are required; the other fields default to null when missing.
 */
@Serializable
data class PauseResponse(
    val id: String,
    val shiftId: String,
    val startedAt: String,
    val endedAt: String? = null,
    val reason: String? = null,
    val durationSeconds: Int? = null
)
