package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Every field is required, so any absent key fails decoding.
 */
@Serializable
data class FinishShiftResponse(
    val id: String,
    val startAt: String,
    val finishAt: String,
    val durationHours: Double,
    val status: String,
)
