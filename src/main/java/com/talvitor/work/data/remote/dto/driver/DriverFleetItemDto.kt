package com.talvitor.work.data.remote.dto.driver

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A driver in the logistician's fleet list: status "active" (on a route), "free" or "offline",
 * and how far along today's route is ("3/5").
 */
@Serializable
data class DriverFleetItemDto(
    val id: String,
    val name: String? = null,
    val phone: String = "",
    val status: String = "offline",
    @SerialName("current_progress") val currentProgress: String? = null,
)
