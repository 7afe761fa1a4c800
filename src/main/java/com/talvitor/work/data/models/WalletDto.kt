package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The signed-in user's wallet. [available] is [balance] less the withdrawals still waiting for
 * approval ([pending]), so a new withdrawal may take at most [available].
 */
@Serializable
data class WalletDto(
    val balance: Double = 0.0,
    val available: Double = 0.0,
    val pending: Double = 0.0,
    @SerialName("payment_method") val paymentMethod: String? = null,
)
