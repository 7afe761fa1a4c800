package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Состояние звука чата после изменения.
 */
@Serializable
data class MuteResponse(
    val muted: Boolean = false,
    @SerialName("muted_until") val mutedUntil: String? = null,
)
