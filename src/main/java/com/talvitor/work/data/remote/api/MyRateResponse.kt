package com.talvitor.work.data.remote.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Личная ставка сотрудника. */
@Serializable
data class MyRateResponse(
    @SerialName("hourly_rate") val hourlyRate: Double,
    val role: String,
    val currency: String = "RUB",
    @SerialName("is_default") val isDefault: Boolean = false,
)
