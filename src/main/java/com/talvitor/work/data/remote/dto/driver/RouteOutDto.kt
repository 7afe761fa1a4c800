package com.talvitor.work.data.remote.dto.driver

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A delivery route as the server returns it, with its points in seq order.
 */
@Serializable
data class RouteOutDto(
    val id: String,
    @SerialName("driver_id") val driverId: String? = null,
    @SerialName("driver_name") val driverName: String? = null,
    @SerialName("planned_date") val plannedDate: String = "",
    val status: String = "planned",
    val points: List<RoutePointOutDto> = emptyList(),
    @SerialName("driver_phone") val driverPhone: String? = null,
    val notes: String? = null,
    @SerialName("started_at") val startedAt: String? = null,
    @SerialName("completed_at") val completedAt: String? = null,
)
