package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The new status of a material order; a delivery carries the quantity delivered. */
@Serializable
data class OrderStatusRequest(
    val status: String,
    @SerialName("quantity_delivered") val quantityDelivered: Int? = null,
)
