package com.talvitor.work.data.company

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A pause start kept in the company work queue; reason and start time may be left out.
 */
@Serializable
data class CompanyPauseStartDraft(
    @SerialName("pause_id") val pauseId: String,
    val reason: String? = null,
    @SerialName("started_at") val startedAt: String? = null,
)
