package com.talvitor.work.data.remote.dto.curator

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One user in the curator's list of all users. */
@Serializable
data class AllUserDto(
    val id: String,
    val name: String? = null,
    val phone: String? = null,
    val role: String? = null,
    @SerialName("effectively_on_shift") val effectivelyOnShift: Boolean = false,
    @SerialName("last_activity_at") val lastActivityAt: String? = null,
)
