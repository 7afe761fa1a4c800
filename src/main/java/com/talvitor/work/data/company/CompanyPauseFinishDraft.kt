package com.talvitor.work.data.company

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A pause end kept in the company work queue; the end time may be left out.
 */
@Serializable
data class CompanyPauseFinishDraft(
    @SerialName("pause_id") val pauseId: String,
    @SerialName("ended_at") val endedAt: String? = null,
)
