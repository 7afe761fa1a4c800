package com.talvitor.work.data.remote.dto.driver

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A new route for a driver: one delivery point is made from each request, in the given order.
 */
@Serializable
data class RouteCreateIn(
    val name: String,
    val description: String,
    @SerialName("driver_id") val driverId: String,
    @SerialName("planned_date") val plannedDate: String,
    @SerialName("request_ids") val requestIds: List<String>,
    /** Drafted points of a route made without requests (the logistician's summary). */
    val points: List<RoutePointIn>? = null,
) {
    /** A route planned for today (CreateRouteAction); no requests when [requestIds] is null. */
    constructor(name: String, description: String, driverId: String, requestIds: List<String>?) :
        this(name, description, driverId, java.time.LocalDate.now().toString(), requestIds.orEmpty())
}
