package com.talvitor.work.data.company

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A queued shift start sent to the server under its operation id; the start time may be left out.
 */
@Serializable
data class CompanyShiftStartBody(
    @SerialName("operation_id") val operationId: String,
    @SerialName("shift_id") val shiftId: String,
    @SerialName("site_object_id") val siteObjectId: String,
    @SerialName("working_role") val workingRole: String,
    @SerialName("started_at") val startedAt: String? = null,
)
