package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The rates per running meter of a master's team: the global one and the individual ones. */
@Serializable
data class WalletRatesResponse(
    @SerialName("global_rate") val globalRate: Double? = null,
    val overrides: List<RateOverrideDto> = emptyList(),
)

/** The body of a rate change: the global rate when [userId] is null. */
@Serializable
data class WalletRateBody(
    val rate: Double,
    @SerialName("user_id") val userId: String? = null,
)
