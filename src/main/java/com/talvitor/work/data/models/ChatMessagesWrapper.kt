/*
 * Holds a list of chat messages under one items property for serialization.
 */
package com.talvitor.work.data.models

import kotlinx.serialization.Serializable

/**
 * The serialized key items comes from the property name.
 */
@Serializable
data class ChatMessagesWrapper(
    val items: List<ChatMessageDTO>
)
