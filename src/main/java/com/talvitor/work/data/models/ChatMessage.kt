package com.talvitor.work.data.models

/**
 * Модель данных для сообщения в чате
 */
data class ChatMessage(
    val id: String,
    val text: String,
    val sender: String,
    val timestamp: Long,
    val isFromSupport: Boolean
)
