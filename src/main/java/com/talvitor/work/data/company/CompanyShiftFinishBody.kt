package com.talvitor.work.data.company

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A queued shift finish sent to the server under its operation id; the finish time may be left out.
 */
@Serializable
data class CompanyShiftFinishBody(
    @SerialName("operation_id") val operationId: String,
    @SerialName("finished_at") val finishedAt: String? = null,
)
