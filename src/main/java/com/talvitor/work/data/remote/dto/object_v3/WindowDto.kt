package com.talvitor.work.data.remote.dto.object_v3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A window of a cabinet, with the status of each installation stage (frame, sill, screen). */
@Serializable
data class WindowDto(
    val id: String = "",
    @SerialName("window_number") val windowNumber: Int = 0,
    @SerialName("status_karkas") val statusKarkas: String = "",
    @SerialName("status_podokonnik") val statusPodokonnik: String = "",
    @SerialName("status_ekran") val statusEkran: String = "",
)
