package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The company's account for payouts: what is on it, the low-balance threshold, the payout switch. */
@Serializable
data class F3CompanyBalanceDto(
    val balance: Double = 0.0,
    @SerialName("low_threshold") val lowThreshold: Double = 0.0,
    @SerialName("payouts_enabled") val payoutsEnabled: Boolean = false,
    val requisites: Map<String, String> = emptyMap(),
) {
    val isLow: Boolean get() = balance < lowThreshold
}
