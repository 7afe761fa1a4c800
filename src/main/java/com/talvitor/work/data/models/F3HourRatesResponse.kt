package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The global hourly rate (null while not set) and the individual rates that replace it. */
@Serializable
data class F3HourRatesResponse(
    @SerialName("global_hour_rate") val globalHourRate: Double? = null,
    val overrides: List<F3HourRateOverrideDto> = emptyList(),
)
