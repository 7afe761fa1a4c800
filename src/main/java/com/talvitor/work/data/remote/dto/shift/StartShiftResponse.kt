/*
 * Serializable reply to starting a shift; id and start_at have no defaults, while an absent status
 * decodes as active.
 */
package com.talvitor.work.data.remote.dto.shift

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StartShiftResponse(
    val id: String,
    @SerialName("start_at") val startAt: String,
    val status: String = "active",
    @SerialName("site_object_id") val siteObjectId: String? = null,
)
