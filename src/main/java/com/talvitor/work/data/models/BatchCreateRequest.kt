package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The body of a new batch: the facility that makes it, its title and contact, quantity and comment. */
@Serializable
data class BatchCreateRequest(
    @SerialName("facility_id") val facilityId: String,
    val title: String,
    @SerialName("contact_phone") val contactPhone: String,
    val quantity: Int = 0,
    val comment: String? = null,
)
