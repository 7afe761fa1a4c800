package com.talvitor.work.data.remote.dto.object_v3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A cabinet (room) of a zone in the object tree. */
@Serializable
data class CabinetDto(
    val id: String = "",
    @SerialName("cabinet_number") val cabinetNumber: String = "",
    val status: String = "",
    @SerialName("status_comment") val statusComment: String? = null,
    // Which finishing stages are done (the cabinet card names the missing ones).
    @SerialName("ready_pipes") val readyPipes: Boolean = false,
    @SerialName("ready_floor") val readyFloor: Boolean = false,
    @SerialName("ready_walls") val readyWalls: Boolean = false,
    @SerialName("ready_windows") val readyWindows: Boolean = false,
    @SerialName("ready_otkosy") val readyOtkosy: Boolean = false,
    @SerialName("ready_radiators") val readyRadiators: Boolean = false,
    @SerialName("ready_plinth") val readyPlinth: Boolean = false,
    // The cabinet's total window length in millimetres (the cabinet card shows it in metres).
    @SerialName("total_length_mm") val totalLengthMm: Int? = null,
) {
    /** The finishing stages that are done, by key ("pipes", "floor", "walls", "windows", "otkosy"). */
    fun readyKeys(): List<String> = listOfNotNull(
        "pipes".takeIf { readyPipes },
        "floor".takeIf { readyFloor },
        "walls".takeIf { readyWalls },
        "windows".takeIf { readyWindows },
        "otkosy".takeIf { readyOtkosy },
    )
}
