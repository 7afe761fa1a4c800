package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The message to suggest replies to: its thread, text and sender. */
@Serializable
data class SmartReplyRequest(
    @SerialName("active_thread_id") val activeThreadId: String?,
    @SerialName("thread_id") val threadId: String,
    @SerialName("incoming_text") val incomingText: String?,
    @SerialName("sender_name") val senderName: String? = null,
    @SerialName("sender_role") val senderRole: String? = null,
)
