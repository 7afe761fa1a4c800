package com.talvitor.work.data.company

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A queued pause end sent to the server under its operation id; the end time may be left out.
 */
@Serializable
data class CompanyPauseFinishBody(
    @SerialName("operation_id") val operationId: String,
    @SerialName("ended_at") val endedAt: String? = null,
)
