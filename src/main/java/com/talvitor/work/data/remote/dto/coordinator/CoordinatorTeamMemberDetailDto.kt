/*
 * Deserializes one team member's detail, where the user is required and the shifts, photos, tasks
 * and daily photo count are optional.
 */
package com.talvitor.work.data.remote.dto.coordinator

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only user has no default, so decoding fails without it; absent snake_case keys fall back to
 * null, empty lists or zero.
 */
@Serializable
data class CoordinatorTeamMemberDetailDto(
    val user: TeamMemberUserDto,
    @SerialName("active_shift") val activeShift: TeamMemberShiftDto? = null,
    @SerialName("recent_shifts") val recentShifts: List<TeamMemberShiftDto> = emptyList(),
    @SerialName("recent_photos") val recentPhotos: List<TeamMemberPhotoDto> = emptyList(),
    @SerialName("open_tasks") val openTasks: List<TeamMemberTaskDto> = emptyList(),
    @SerialName("photos_today") val photosToday: Int = 0,
)
