package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One person's own rate per running meter, replacing the global one. */
@Serializable
data class RateOverrideDto(
    @SerialName("user_id") val userId: String,
    @SerialName("user_name") val userName: String? = null,
    val rate: Double = 0.0,
)
