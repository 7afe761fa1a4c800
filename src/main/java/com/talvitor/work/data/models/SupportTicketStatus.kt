package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Статус тикета поддержки; [displayName] показывается в заголовке и в чипе статуса.
 */
@Serializable
enum class SupportTicketStatus(val displayName: String) {
    @SerialName("open") OPEN("Открыт"),
    @SerialName("in_progress") IN_PROGRESS("В работе"),
    @SerialName("resolved") RESOLVED("Решён"),
    @SerialName("closed") CLOSED("Закрыт"),
}
