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
)
