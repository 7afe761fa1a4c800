/*
 * Serializable JSON body with a required photo_url string and a comment that defaults to null.
 */
package com.talvitor.work.data.remote.dto.tool_transfer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReturnPickupBody(
    @SerialName("photo_url") val photoUrl: String,
    val comment: String? = null
)
