/*
 * Request body asking to move a batch to a BatchStatus, with an optional comment.
 */
package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BatchStatusChangeRequest(
    @SerialName("to_status") val toStatus: BatchStatus,
    val comment: String? = null
)
