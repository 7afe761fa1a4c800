package com.talvitor.work.data.remote.dto.driver

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A driver's shift. endAt is null while the shift is open; the break durations are seconds.
 */
@Serializable
data class DriverShiftDto(
    val id: String,
    @SerialName("start_at") val startAt: String,
    @SerialName("end_at") val endAt: String? = null,
    @SerialName("total_seconds") val totalSeconds: Long = 0,
    @SerialName("pause_seconds") val pauseSeconds: Long? = null,
    @SerialName("lunch_seconds") val lunchSeconds: Long? = null,
    @SerialName("break_seconds") val breakSeconds: Long? = null,
    @SerialName("idle_seconds") val idleSeconds: Long? = null,
    @SerialName("idle_reason") val idleReason: String? = null,
    @SerialName("shift_start_photo_url") val shiftStartPhotoUrl: String? = null,
    @SerialName("shift_end_photo_url") val shiftEndPhotoUrl: String? = null,
)
