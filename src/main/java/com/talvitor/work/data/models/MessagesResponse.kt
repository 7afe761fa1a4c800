package com.talvitor.work.data.models

import kotlinx.serialization.Serializable

/**
 * Страница сообщений чата.
 */
@Serializable
data class MessagesResponse(
    val items: List<MessengerMessageDTO> = emptyList(),
)
