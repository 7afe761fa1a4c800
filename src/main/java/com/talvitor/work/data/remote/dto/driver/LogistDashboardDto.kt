package com.talvitor.work.data.remote.dto.driver

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The logistician's summary counts; absent keys decode as zero.
 */
@Serializable
data class LogistDashboardDto(
    @SerialName("pending_requests") val pendingRequests: Int = 0,
    @SerialName("active_routes") val activeRoutes: Int = 0,
    @SerialName("drivers_total") val driversTotal: Int = 0,
)
