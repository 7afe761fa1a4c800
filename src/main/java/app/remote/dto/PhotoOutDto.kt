package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only id is required; missing status and photoUrl decode as empty strings.
 */
@Serializable
data class PhotoOutDto(
    val id: String,
    val shiftId: String? = null,
    val hourLabel: String? = null,
    val status: String = "",
    val comment: String? = null,
    val photoUrl: String = "",
    val createdAt: String? = null,
    val aiComment: String? = null,
)
