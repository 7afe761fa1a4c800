package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of a withdrawal request: the amount and, optionally, where the money should go. */
@Serializable
data class WithdrawRequest(
    val amount: Double,
    @SerialName("payment_method") val paymentMethod: String? = null,
    val comment: String? = null,
)
