package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Sets a rate: the global one, or a person's when sent for a user. */
@Serializable
data class F3HourRateBody(
    @SerialName("hour_rate") val hourRate: Double,
)
