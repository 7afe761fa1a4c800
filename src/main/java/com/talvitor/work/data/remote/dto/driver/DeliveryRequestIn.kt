package com.talvitor.work.data.remote.dto.driver

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A delivery request the coordinator sends for the logistician (coordinator/delivery-requests). */
@Serializable
data class DeliveryRequestIn(
    @SerialName("batch_id") val batchId: String?,
    @SerialName("site_name") val siteName: String?,
    val address: String,
    val note: String?,
    val phone: String?,
    @SerialName("desired_date") val deliveryDate: String?,
    @SerialName("photo_url") val photoUrl: String?,
    @SerialName("contact_name") val contactName: String?,
)
