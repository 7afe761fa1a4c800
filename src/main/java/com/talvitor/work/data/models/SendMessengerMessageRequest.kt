package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Новое сообщение; [clientMsgId] совпадает с id локального сообщения, чтобы ответ его заменил.
 */
@Serializable
data class SendMessengerMessageRequest(
    val text: String? = null,
    @SerialName("message_type") val messageType: String = "text",
    @SerialName("photo_url") val photoUrl: String? = null,
    @SerialName("voice_url") val voiceUrl: String? = null,
    @SerialName("voice_duration_seconds") val voiceDurationSeconds: Float? = null,
    @SerialName("file_url") val fileUrl: String? = null,
    @SerialName("file_name") val fileName: String? = null,
    @SerialName("file_size") val fileSize: Long? = null,
    @SerialName("reply_to_id") val replyToId: String? = null,
    @SerialName("topic_id") val topicId: String? = null,
    @SerialName("client_msg_id") val clientMsgId: String? = null,
)
