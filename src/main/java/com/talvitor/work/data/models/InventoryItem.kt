package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A material held at a facility; low when below its minimum stock. */
@Serializable
data class InventoryItem(
    val id: String,
    val name: String,
    val code: String,
    val quantity: Int,
    val unit: String = "шт",
    @SerialName("min_stock") val minStock: Int = 0,
    @SerialName("facility_id") val facilityId: String? = null,
    @SerialName("material_id") val materialId: String? = null,
) {
    val isLow: Boolean get() = quantity < minStock
}
