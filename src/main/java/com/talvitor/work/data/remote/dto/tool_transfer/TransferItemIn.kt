/*
 * Serializable JSON entry naming a tool by tool_id, with quantity defaulting to one and an
 * optional comment.
 */
package com.talvitor.work.data.remote.dto.tool_transfer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransferItemIn(
    @SerialName("tool_id") val toolId: String,
    val quantity: Int = 1,
    val comment: String? = null
)
