package com.talvitor.work.data.remote.dto.coordinator

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Пользователь в карточке участника команды.
 */
@Serializable
data class TeamMemberUserDto(
    val id: String = "",
    val role: String = "",
    @SerialName("display_name") val displayName: String = "",
    val phone: String? = null,
)
