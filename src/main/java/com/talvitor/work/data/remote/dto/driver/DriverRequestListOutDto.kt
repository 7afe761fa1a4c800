package com.talvitor.work.data.remote.dto.driver

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A delivery request routes are planned from; status is "pending" until a route takes it
 * ("planned").
 */
@Serializable
data class DriverRequestListOutDto(
    val id: String,
    val address: String,
    val cargo: String? = null,
    val status: String = "pending",
    @SerialName("desired_date") val desiredDate: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    @SerialName("route_id") val routeId: String? = null,
)
