package com.talvitor.work.data.remote.dto.team

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A team installer with his shifts and photos, as the foreman sees him. */
@Serializable
data class InstallerDetailDto(
    val id: String,
    val name: String? = null,
    val phone: String? = null,
    @SerialName("shift_status") val shiftStatus: String? = null,
    val shifts: List<InstallerShiftDto> = emptyList(),
    val photos: List<ForemanPhotoDto> = emptyList(),
)

@Serializable
data class InstallerShiftDto(
    val id: String,
    @SerialName("start_at") val startAt: String? = null,
    @SerialName("finish_at") val finishAt: String? = null,
    val status: String? = null,
    @SerialName("photos_count") val photosCount: Int = 0,
)
