package com.talvitor.work.data.remote.dto.driver

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A driver as the logistician sees them: name, phone and the route of today, if any.
 */
@Serializable
data class DriverOutDto(
    val id: String,
    @SerialName("full_name") val fullName: String,
    val phone: String? = null,
    @SerialName("active_route_id") val activeRouteId: String? = null,
)
