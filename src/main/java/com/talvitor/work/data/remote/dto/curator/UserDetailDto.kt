package com.talvitor.work.data.remote.dto.curator

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A user's profile as the curator sees it, with the counts of the user's shifts and photos. */
@Serializable
data class UserDetailDto(
    val id: String,
    val name: String? = null,
    val phone: String? = null,
    val role: String? = null,
    val roles: List<String> = emptyList(),
    val city: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("effectively_on_shift") val effectivelyOnShift: Boolean = false,
    @SerialName("last_activity_at") val lastActivityAt: String? = null,
    @SerialName("shifts_count") val shiftsCount: Int = 0,
    @SerialName("photos_count") val photosCount: Int = 0,
    @SerialName("approved_count") val approvedCount: Int = 0,
    @SerialName("rejected_count") val rejectedCount: Int = 0,
)
