package com.talvitor.work.data.remote.dto.driver

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One point of a route as the server returns it: the fields of RoutePointIn plus its id and
 * delivery status ("pending", "delivered").
 */
@Serializable
data class RoutePointOutDto(
    val id: String,
    val seq: Int,
    @SerialName("point_type") val pointType: String,
    val address: String,
    @SerialName("scheduled_time") val scheduledTime: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val cargo: String? = null,
    val notes: String? = null,
    val status: String = "pending",
    @SerialName("delivered_at") val deliveredAt: String? = null,
)
