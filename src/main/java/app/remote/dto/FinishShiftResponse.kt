/*
 * Serializable reply to finishing a shift, giving its id, start and finish timestamps as strings,
 * duration in hours and status.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FinishShiftResponse(
    val id: String,
    @SerialName("start_at") val startAt: String,
    @SerialName("finish_at") val finishAt: String,
    @SerialName("duration_hours") val durationHours: Double,
    val status: String,
)
