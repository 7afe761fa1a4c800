package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * All six fields are required, so a response lacking any of them fails decoding.
 */
@Serializable
data class UserStatsResponse(
    val totalShifts: Int,
    val totalHours: Int,
    val totalEarned: Double,
    val averageRating: Double,
    val completedPhotos: Int,
    val rejectedPhotos: Int,
)
