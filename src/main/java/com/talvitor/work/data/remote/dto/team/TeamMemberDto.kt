package com.talvitor.work.data.remote.dto.team

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A member of a team as its card shows them: name, phone, whether active, the open shift. */
@Serializable
data class TeamMemberDto(
    val id: String,
    @SerialName("display_name") val displayName: String = "",
    val phone: String = "",
    @SerialName("is_active") val isActive: Boolean = false,
    @SerialName("current_shift_id") val currentShiftId: String? = null,
)
