package app.work.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A driver's act payment after it is marked paid. */
@Serializable
data class DriverPaymentDto(
    val id: String,
    val amount: Double = 0.0,
    val status: String? = null,
    @SerialName("paid_at") val paidAt: String? = null,
)
