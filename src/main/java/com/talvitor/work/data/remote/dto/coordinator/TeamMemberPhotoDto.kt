package com.talvitor.work.data.remote.dto.coordinator

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Фото участника команды.
 */
@Serializable
data class TeamMemberPhotoDto(
    val id: String = "",
    @SerialName("photo_url") val photoUrl: String? = null,
)
