package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A withdrawal asked for by a self-employed person, as the curator decides on it: "pending" until
 * approved, "approved" until marked paid, then "paid" (or "rejected").
 */
@Serializable
data class CuratorWithdrawalDto(
    val id: String,
    @SerialName("user_id") val userId: String? = null,
    @SerialName("user_name") val userName: String = "",
    val amount: Double = 0.0,
    val status: String = "pending",
    @SerialName("payment_method") val paymentMethod: String? = null,
    @SerialName("payment_details") val paymentDetails: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
) {
    /** Up to two capital letters of the name, or "?". */
    val initials: String
        get() = userName.split(" ").filter { it.isNotBlank() }.take(2)
            .joinToString("") { it.take(1).uppercase() }.ifEmpty { "?" }
}
