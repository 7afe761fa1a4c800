/*
 * Describes a driver dashboard payload for kotlinx.serialization, mapping snake_case keys and
 * defaulting absent fields to null or zero.
 */
package com.talvitor.work.data.remote.dto.driver

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DriverDashboardDto(
    @SerialName("active_route_id") val activeRouteId: String? = null,
    val progress: String? = null,
    @SerialName("routes_today") val routesToday: Int = 0,
)
