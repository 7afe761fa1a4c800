package com.talvitor.work.data.remote.dto.object_v3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A site object's tree down to its cabinets: floors, their zones, the zones' cabinets. */
@Serializable
data class ObjectStructureDto(
    @SerialName("object_id") val objectId: String? = null,
    val floors: List<FloorStructureDto> = emptyList(),
)

/** A floor of [ObjectStructureDto] with its zones. */
@Serializable
data class FloorStructureDto(
    val id: String = "",
    @SerialName("floor_number") val floorNumber: Int = 0,
    val zones: List<ZoneStructureDto> = emptyList(),
)

/** A zone of a floor with its cabinets. */
@Serializable
data class ZoneStructureDto(
    val id: String = "",
    @SerialName("zone_code") val zoneCode: String = "",
    val cabinets: List<CabinetDto> = emptyList(),
)
