package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A monthly act of services of one self-employed person: the accepted cabinets of the month
 * ([items]) in one document. Sums come as decimal strings; [totalDouble] reads them.
 */
@Serializable
data class WalletActDto(
    val id: String? = null,
    @SerialName("user_id") val userId: String? = null,
    @SerialName("user_name") val userName: String = "",
    val label: String = "",
    val status: String = "draft",
    val total: String = "0",
    @SerialName("items_count") val itemsCount: Int = 0,
    val items: List<WalletActItemDto> = emptyList(),
) {
    val totalDouble: Double get() = total.toDoubleOrNull() ?: 0.0

    /** Up to two capital letters of the name, or "?". */
    val initials: String
        get() = userName.split(" ").filter { it.isNotBlank() }.take(2)
            .joinToString("") { it.take(1).uppercase() }.ifEmpty { "?" }

    /** A month that has accruals but no act assembled yet (no id on the server). */
    fun isVirtualDraft(): Boolean = id.isNullOrBlank()

    companion object {
        /** Month names for the month steppers, "Январь" first. */
        val RU_MONTHS = listOf(
            "Январь", "Февраль", "Март", "Апрель", "Май", "Июнь",
            "Июль", "Август", "Сентябрь", "Октябрь", "Ноябрь", "Декабрь",
        )
    }

    fun getStatusDisplay(): String = when (status) {
        "draft" -> "Черновик"
        "signed" -> "Подписан"
        "paid" -> "Выплачено"
        else -> status
    }
}

@Serializable
data class WalletActItemDto(
    @SerialName("cabinet_number") val cabinetNumber: String? = null,
    @SerialName("object_name") val objectName: String? = null,
    val meters: Double? = null,
    val amount: String = "0",
) {
    val amountDouble: Double get() = amount.toDoubleOrNull() ?: 0.0
}
