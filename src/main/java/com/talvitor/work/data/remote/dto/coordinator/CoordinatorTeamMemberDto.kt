package com.talvitor.work.data.remote.dto.coordinator

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Участник команды координатора.
 */
@Serializable
data class CoordinatorTeamMemberDto(
    val id: String = "",
    @SerialName("display_name") val displayName: String = "",
    val role: String = "",
    @SerialName("is_foreman") val isForeman: Boolean = false,
    @SerialName("team_size") val teamSize: Int = 0,
    @SerialName("photos_today") val photosToday: Int = 0,
    @SerialName("is_active_today") val isActiveToday: Boolean = false,
    @SerialName("shift_duration_seconds") val shiftDurationSeconds: Long = 0,
)
