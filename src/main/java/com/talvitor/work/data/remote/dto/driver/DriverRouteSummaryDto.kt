package com.talvitor.work.data.remote.dto.driver

import kotlinx.serialization.Serializable

/** A route in a driver's list: its id and status ("planned", "in_progress", "completed"…). */
@Serializable
data class DriverRouteSummaryDto(
    val id: String,
    val status: String = "planned",
)
