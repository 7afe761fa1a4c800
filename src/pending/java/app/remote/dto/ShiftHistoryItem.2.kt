package app.remote.dto

import kotlinx.serialization.Serializable

/** Shift history item */
@Serializable
data class ShiftHistoryItem(
    val id: String,
    val start_at: String,
    val end_at: String? = null,
    val status: String,
    val duration_hours: Double? = null,
    val earnings: Double? = null,
    val photos_count: Int? = null,
) {
    /** Return copy with status forced to "active". */
    fun withActiveStatus(): ShiftHistoryItem = copy(status = "active")
}
