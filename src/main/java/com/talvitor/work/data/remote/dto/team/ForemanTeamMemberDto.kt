package com.talvitor.work.data.remote.dto.team

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Монтажник в бригаде бригадира. [shiftStatus]: "working" (на смене), "idle" (простой),
 * "paused" (пауза), "off".
 */
@Serializable
data class ForemanTeamMemberDto(
    val id: String,
    val name: String? = null,
    val phone: String? = null,
    val role: String? = null,
    @SerialName("shift_status") val shiftStatus: String? = null,
    @SerialName("idle_reason") val idleReason: String? = null,
    @SerialName("pending_photos_count") val pendingPhotosCount: Int = 0,
    @SerialName("total_shifts") val totalShifts: Int = 0,
    @SerialName("total_hours") val totalHours: Double = 0.0,
    @SerialName("joined_at") val joinedAt: String? = null,
    @SerialName("last_shift_at") val lastShiftAt: String? = null,
    @SerialName("last_photo_at") val lastPhotoAt: String? = null,
) {
    /** On a shift now, idle time included. */
    val isWorkingNow: Boolean get() = shiftStatus == "working" || shiftStatus == "idle" || shiftStatus == "paused"

    fun displayName(): String = name?.takeIf { it.isNotBlank() } ?: phone ?: id

    fun memberId(): String = id
}
