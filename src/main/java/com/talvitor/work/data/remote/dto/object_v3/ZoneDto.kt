package com.talvitor.work.data.remote.dto.object_v3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A zone of a floor in the object tree. */
@Serializable
data class ZoneDto(
    val id: String = "",
    @SerialName("zone_code") val zoneCode: String = "",
    /** The zone's planned length in linear metres, when the object sets one. */
    @SerialName("total_pm") val totalPm: Double? = null,
)
