package com.talvitor.work.data.remote.dto.object_v3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Этаж в дереве объекта.
 */
@Serializable
data class FloorDto(
    val id: String = "",
    @SerialName("floor_number") val floorNumber: Int = 0,
)
