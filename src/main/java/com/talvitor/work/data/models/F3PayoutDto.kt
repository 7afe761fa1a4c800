package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A payout: the approved earnings of a period gathered for one person. */
@Serializable
data class F3PayoutDto(
    val id: String,
    @SerialName("user_id") val userId: String,
    @SerialName("user_name") val userName: String? = null,
    val year: Int,
    val month: Int,
    val gross: String = "0",
    /** draft, approved, sent, paid, cancelled */
    val status: String = "draft",
    val gates: List<String> = emptyList(),
) {
    fun getGross(): Double = gross.toDoubleOrNull() ?: 0.0

    fun getPeriod(): String = "%02d.%d".format(month, year)

    fun getStatusDisplay(): String = when (status) {
        "draft" -> "Черновик"
        "approved" -> "Одобрена"
        "sent" -> "Отправлена"
        "paid" -> "Выплачено"
        "cancelled" -> "Отменена"
        else -> status
    }
}
