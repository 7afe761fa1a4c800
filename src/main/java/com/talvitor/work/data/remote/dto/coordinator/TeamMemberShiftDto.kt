package com.talvitor.work.data.remote.dto.coordinator

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Смена участника команды. [startAt] и [durationHours] показываются как есть или «—».
 */
@Serializable
data class TeamMemberShiftDto(
    val id: String = "",
    val status: String = "",
    @SerialName("start_at") val startAt: String? = null,
    @SerialName("duration_hours") val durationHours: Double? = null,
)
