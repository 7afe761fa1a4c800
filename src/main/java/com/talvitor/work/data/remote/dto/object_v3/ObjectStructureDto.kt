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
    val cabinets: List<CabinetStructureDto> = emptyList(),
)

/** A cabinet of a zone with its windows. */
@Serializable
data class CabinetStructureDto(
    val id: String = "",
    @SerialName("cabinet_number") val cabinetNumber: String = "",
    val status: String = "",
    @SerialName("status_comment") val statusComment: String? = null,
    val windows: List<WindowDto> = emptyList(),
) {
    fun toCabinetDto() = CabinetDto(id, cabinetNumber, status, statusComment)
}

/** A cabinet an installer adds to a zone. */
@Serializable
data class CreateCabinetRequest(
    @SerialName("floor_id") val floorId: String? = null,
    @SerialName("zone_id") val zoneId: String,
    @SerialName("cabinet_number") val cabinetNumber: String,
)

/** A window an installer adds to a cabinet. */
@Serializable
data class CreateWindowRequest(@SerialName("window_number") val windowNumber: Int)
