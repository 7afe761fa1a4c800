package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Инструмент; выбор в списке сравнивается по [id].
 */
@Serializable
data class Tool(
    val id: String,
    val name: String = "",
    val category: String? = null,
    @SerialName("serial_number") val serialNumber: String? = null,
    /** "available" or "issued". */
    val status: String = "available",
    @SerialName("holder_name") val holderName: String? = null,
)
