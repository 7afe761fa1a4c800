package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A request for material at a facility: "pending" (requested) → "ordered" (taken by a supplier) → "delivered". */
@Serializable
data class MaterialOrder(
    val id: String,
    @SerialName("material_name") val materialName: String,
    @SerialName("quantity_requested") val quantityRequested: Int,
    val unit: String = "шт",
    val status: String,
    @SerialName("facility_id") val facilityId: String? = null,
    @SerialName("quantity_delivered") val quantityDelivered: Int? = null,
    val comment: String? = null,
)
