package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A new material order of a facility (a restock of a low inventory item). */
@Serializable
data class CreateOrderRequest(
    @SerialName("warehouse_id") val warehouseId: String,
    @SerialName("material_id") val materialId: String?,
    @SerialName("material_name") val materialName: String,
    @SerialName("quantity_requested") val quantityRequested: Int,
    val unit: String,
)
