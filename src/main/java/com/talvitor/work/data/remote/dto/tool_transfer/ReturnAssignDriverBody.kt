package com.talvitor.work.data.remote.dto.tool_transfer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The driver who picks a return up, with an optional comment. */
@Serializable
data class ReturnAssignDriverBody(
    @SerialName("driver_id") val driverId: String,
    val comment: String? = null,
)
