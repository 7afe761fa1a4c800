package com.talvitor.work.data.remote.dto.team

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Монтажник в бригаде бригадира. [shiftStatus]: "working" (на смене), "idle" (простой), "off".
 */
@Serializable
data class ForemanTeamMemberDto(
    val id: String,
    val name: String? = null,
    val phone: String? = null,
    @SerialName("shift_status") val shiftStatus: String? = null,
    @SerialName("idle_reason") val idleReason: String? = null,
    @SerialName("pending_photos_count") val pendingPhotosCount: Int = 0,
)
