package app.remote.dto

import kotlinx.serialization.Serializable

/** Shift detail */
@Serializable
data class ShiftDetailResponse(
    val id: String,
    val user_id: String,
    val start_at: String,
    val end_at: String? = null,
    val status: String,
    val location: String? = null,
    val notes: String? = null,
)
