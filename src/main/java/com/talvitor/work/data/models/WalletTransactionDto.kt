package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One movement of the wallet: an accrual, bonus or penalty, or a withdrawal. [status] is
 * "done" for settled movements and "pending"/"rejected" for withdrawals on their way.
 */
@Serializable
data class WalletTransactionDto(
    val id: String,
    val type: String,
    val amount: Double,
    val status: String = "done",
    val description: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
) {
    /** Withdrawals and penalties lower the balance. */
    val isOutgoing: Boolean get() = type == "withdrawal" || type == "penalty"

    val isPending: Boolean get() = status == "pending"
}
