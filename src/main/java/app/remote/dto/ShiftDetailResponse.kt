/*
 * Carries the full details of one shift, decoded from JSON.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key finish_at maps to endAt, which is null when the key is absent, as are location and
 * notes.
 */
@Serializable
data class ShiftDetailResponse(
    val id: String,
    @SerialName("user_id") val userId: String,
    @SerialName("start_at") val startAt: String,
    @SerialName("finish_at") val endAt: String? = null,
    val status: String,
    val location: String? = null,
    val notes: String? = null
)
