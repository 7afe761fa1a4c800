package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Приоритет тикета поддержки; [displayName] показывается в чипе приоритета.
 */
@Serializable
enum class TicketPriority(val displayName: String) {
    @SerialName("low") LOW("Низкий"),
    @SerialName("medium") MEDIUM("Средний"),
    @SerialName("high") HIGH("Высокий"),
    @SerialName("urgent") URGENT("Срочный"),
}
