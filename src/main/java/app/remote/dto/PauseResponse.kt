/*
 * One pause within a shift, read from snake_case JSON keys.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the endedAt, reason or durationSeconds key is absent, that field decodes as null.
 */
@Serializable
data class PauseResponse(
    val id: String,
    @SerialName("shift_id") val shiftId: String,
    @SerialName("started_at") val startedAt: String,
    @SerialName("ended_at") val endedAt: String? = null,
    val reason: String? = null,
    @SerialName("duration_seconds") val durationSeconds: Int? = null
)
