package com.talvitor.work.data.remote.dto.object_v3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A zone of a floor in the object tree. */
@Serializable
data class ZoneDto(
    val id: String = "",
    @SerialName("zone_code") val zoneCode: String = "",
)
