package com.talvitor.work.data.company

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A shift finish kept in the company work queue; the finish time may be left out.
 */
@Serializable
data class CompanyShiftFinishDraft(
    @SerialName("finished_at") val finishedAt: String? = null,
)
