package com.talvitor.work.data.remote.dto.tool_transfer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The curator's decision on a rejected transfer: how it is resolved and why. */
@Serializable
data class CuratorResolveRejectionBody(
    @SerialName("action_resolution") val actionResolution: String,
    @SerialName("resolve_comment") val resolveComment: String,
)
