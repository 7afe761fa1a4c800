package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A brigade member and the state of their shift: on shift, on a pause, or idle (with its reason). */
@Serializable
data class BrigadeMember(
    @SerialName("user_id") val userId: String,
    @SerialName("full_name") val fullName: String,
    @SerialName("is_on_shift") val isOnShift: Boolean = false,
    @SerialName("on_pause") val onPause: Boolean = false,
    @SerialName("on_idle") val onIdle: Boolean = false,
    @SerialName("idle_reason") val idleReason: String? = null,
)
