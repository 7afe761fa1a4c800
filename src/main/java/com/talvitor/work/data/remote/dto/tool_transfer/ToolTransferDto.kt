package com.talvitor.work.data.remote.dto.tool_transfer

import kotlinx.serialization.Serializable

/**
 * A tool transfer between two holders; status is "dispatched", "in_transit" or a later state.
 */
@Serializable
data class ToolTransferDto(
    val id: String,
    val status: String,
)
