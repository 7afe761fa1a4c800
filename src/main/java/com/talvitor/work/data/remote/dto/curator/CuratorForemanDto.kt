package com.talvitor.work.data.remote.dto.curator

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A foreman as the curator sees him: his team, today's shifts, the team's photos waiting and the reviewed share of them. */
@Serializable
data class CuratorForemanDto(
    val id: String,
    val name: String? = null,
    val phone: String = "",
    @SerialName("team_size") val teamSize: Int = 0,
    @SerialName("total_shifts_today") val totalShiftsToday: Int = 0,
    @SerialName("tools_count") val toolsCount: Int = 0,
    @SerialName("pending_photos_count") val pendingPhotosCount: Int = 0,
    @SerialName("completion_percentage") val completionPercentage: Double = 0.0,
    val installers: List<AllUserDto> = emptyList(),
) {
    /** The name, or the phone when there is none. */
    val displayName: String get() = name?.takeIf { it.isNotBlank() } ?: phone
}
