/*
 * Serializable JSON body whose reason and photo_url are both optional and default to null.
 */
package com.talvitor.work.data.remote.dto.tool_transfer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReturnRequestBody(
    val reason: String? = null,
    @SerialName("photo_url") val photoUrl: String? = null
)
