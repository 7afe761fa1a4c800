package com.talvitor.work.data.remote.dto.team

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A team installer with his photos and shifts, as the foreman sees him. */
@Serializable
data class InstallerDetailResponse(
    val member: ForemanTeamMemberDto,
    val photos: List<ForemanPhotoDto> = emptyList(),
    val shifts: List<InstallerShiftDto> = emptyList(),
)

@Serializable
data class InstallerShiftDto(
    val id: String,
    @SerialName("start_at") val startAt: String? = null,
    @SerialName("finish_at") val finishAt: String? = null,
    @SerialName("duration_hours") val durationHours: Double? = null,
    val status: String? = null,
    @SerialName("photos_count") val photosCount: Int = 0,
)
