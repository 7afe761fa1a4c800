package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One day's earning of a person: by hours (shift hours × hourly rate) or by meters (accepted
 * cabinet's running meters × rate per meter). Amounts come as decimal strings.
 */
@Serializable
data class F3EarningDto(
    val id: String,
    @SerialName("user_id") val userId: String,
    @SerialName("work_date") val workDate: String,
    /** "hours" or "meters" */
    val basis: String = "meters",
    val qty: Double = 0.0,
    val rate: Double = 0.0,
    val amount: String = "0",
    /** draft, approved, in_payout, paid, void */
    val status: String = "draft",
    @SerialName("cabinet_number") val cabinetNumber: String? = null,
    val source: String? = null,
) {
    val amountValue: Double get() = amount.toDoubleOrNull() ?: 0.0
    val isHours: Boolean get() = basis == "hours"
    val isInPayout: Boolean get() = status == "in_payout" || status == "paid"

    fun getQtyLabel(): String = if (isHours) "$qty ч" else "$qty п.м."

    fun getBasisLabel(): String = if (isHours) "Часы" else "Метры"

    fun getSourceLabel(): String = cabinetNumber?.let { "Кабинет $it" } ?: (source ?: "")

    fun getStatusDisplay(): String = when (status) {
        "draft" -> "Черновик"
        "approved" -> "Одобрено"
        "in_payout" -> "В выплате"
        "paid" -> "Выплачено"
        "void" -> "Сторно"
        else -> status
    }
}
