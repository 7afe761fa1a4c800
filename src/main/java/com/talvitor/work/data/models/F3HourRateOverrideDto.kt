package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One person's own hourly rate. */
@Serializable
data class F3HourRateOverrideDto(
    @SerialName("user_id") val userId: String,
    @SerialName("user_name") val userName: String? = null,
    @SerialName("hour_rate") val hourRate: Double,
)
