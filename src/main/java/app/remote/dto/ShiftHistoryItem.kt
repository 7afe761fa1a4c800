/*
 * Describes one shift in a history list, decoded from JSON, with optional duration, earnings and
 * photo count.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The finish_at key maps to endAt. withActiveStatus builds a new instance through the data class
 * copy and leaves the receiver unchanged.
 */
@Serializable
data class ShiftHistoryItem(
    val id: String,
    @SerialName("start_at") val startAt: String,
    @SerialName("finish_at") val endAt: String? = null,
    val status: String,
    @SerialName("duration_hours") val durationHours: Double? = null,
    val earnings: Double? = null,
    @SerialName("photos_count") val photosCount: Int? = null
) {
    /** Return copy with status forced to "active". */
    fun withActiveStatus(): ShiftHistoryItem = copy(status = "active")
}
