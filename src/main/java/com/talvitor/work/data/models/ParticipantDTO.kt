package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Участник чата. [role] — роль в чате ("admin", "member"), [userRole] — роль пользователя
 * в приложении ("curator", "support_bot", ...).
 */
@Serializable
data class ParticipantDTO(
    @SerialName("user_id") val userId: String,
    @SerialName("full_name") val fullName: String = "",
    val role: String = "member",
    @SerialName("user_role") val userRole: String? = null,
    @SerialName("is_online") val isOnline: Boolean = false,
    @SerialName("on_shift") val onShift: Boolean = false,
)
