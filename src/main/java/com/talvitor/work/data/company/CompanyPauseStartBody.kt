package com.talvitor.work.data.company

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A queued pause start sent to the server under its operation id; reason and start time may be left out.
 */
@Serializable
data class CompanyPauseStartBody(
    @SerialName("operation_id") val operationId: String,
    @SerialName("pause_id") val pauseId: String,
    val reason: String? = null,
    @SerialName("started_at") val startedAt: String? = null,
)
