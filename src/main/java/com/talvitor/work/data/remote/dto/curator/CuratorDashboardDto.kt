package com.talvitor.work.data.remote.dto.curator

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The curator's live dashboard: counts of the moment and of today. All fields default, so `CuratorDashboardDto()` is the empty board. */
@Serializable
data class CuratorDashboardDto(
    @SerialName("on_shift") val onShift: Int = 0,
    @SerialName("idle_now") val idleNow: Int? = null,
    @SerialName("pending_photos") val pendingPhotos: Int = 0,
    @SerialName("approved_today") val approvedToday: Int = 0,
    @SerialName("rejected_today") val rejectedToday: Int = 0,
    @SerialName("users_total") val usersTotal: Int = 0,
    @SerialName("shifts_today") val shiftsToday: Int = 0,
    @SerialName("photos_today") val photosToday: Int = 0,
)
