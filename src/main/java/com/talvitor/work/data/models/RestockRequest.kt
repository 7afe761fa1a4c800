package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A new material order of a facility (the supplier's restock of a low material). */
@Serializable
data class RestockRequest(
    @SerialName("facility_id") val facilityId: String,
    @SerialName("material_id") val materialId: String,
    val quantity: Int,
    val comment: String? = null,
)
