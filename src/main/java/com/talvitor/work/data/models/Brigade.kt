package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A production brigade: its senior worker and how many of its members work or stand idle. */
@Serializable
data class Brigade(
    val id: String,
    val name: String,
    @SerialName("facility_id") val facilityId: String? = null,
    @SerialName("senior_id") val seniorId: String? = null,
    @SerialName("senior_name") val seniorName: String? = null,
    @SerialName("members_count") val membersCount: Int = 0,
    @SerialName("active_count") val activeCount: Int = 0,
    @SerialName("idle_count") val idleCount: Int = 0,
    @SerialName("on_idle") val onIdle: Boolean = false,
    @SerialName("idle_reason") val idleReason: String? = null,
)
