/*
 * Serializable photo record in which only id is required: a missing status or photo URL decodes to
 * an empty string, and every other missing field decodes to null.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhotoOutDto(
    val id: String,
    @SerialName("shift_id") val shiftId: String? = null,
    @SerialName("hour_label") val hourLabel: String? = null,
    val status: String = "",
    val comment: String? = null,
    @SerialName("photo_url") val photoUrl: String = "",
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("ai_comment") val aiComment: String? = null,
)
