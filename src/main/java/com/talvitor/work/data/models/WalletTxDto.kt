package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An accrual of the wallet for an accepted cabinet: its number, object and date; the running
 * meters are read from the accrual's description ("… 12.5 п.м. …").
 */
@Serializable
data class WalletTxDto(
    val id: String,
    val amount: Double = 0.0,
    val description: String? = null,
    @SerialName("cabinet_number") val cabinetNumber: String? = null,
    @SerialName("object_name") val objectName: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
) {
    /** "12.5 п.м." found in the description, or null. */
    val metersFromDescription: String?
        get() = description?.let { Regex("""(\d+(?:[.,]\d+)?)\s*п\.м\.""").find(it)?.value }
}
