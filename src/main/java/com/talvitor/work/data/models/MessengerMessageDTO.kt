package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Сообщение мессенджера. [messageType]: "text", "photo", "voice", "file", "system", "deleted".
 * [preview] — превью от сервера; [syncStatus] ("sending", "failed") ставится у локальных
 * сообщений, пока они не отправлены.
 */
@Serializable
data class MessengerMessageDTO(
    val id: String,
    @SerialName("thread_id") val threadId: String = "",
    @SerialName("topic_id") val topicId: String? = null,
    @SerialName("sender_id") val senderId: String = "",
    @SerialName("sender_name") val senderName: String = "",
    @SerialName("sender_role") val senderRole: String? = null,
    @SerialName("message_type") val messageType: String = "text",
    val text: String? = null,
    val preview: String = "",
    @SerialName("photo_url") val photoUrl: String? = null,
    @SerialName("voice_url") val voiceUrl: String? = null,
    @SerialName("voice_duration_seconds") val voiceDurationSeconds: Float? = null,
    @SerialName("voice_waveform") val voiceWaveform: List<Float>? = null,
    val transcript: String? = null,
    @SerialName("file_url") val fileUrl: String? = null,
    @SerialName("file_name") val fileName: String? = null,
    @SerialName("file_size") val fileSize: Long? = null,
    @SerialName("media_group_id") val mediaGroupId: String? = null,
    @SerialName("reply_to") val replyTo: ReplyMessageDTO? = null,
    @SerialName("forwarded_from") val forwardedFrom: String? = null,
    val reactions: List<ReactionDTO> = emptyList(),
    @SerialName("is_read") val isRead: Boolean = false,
    @SerialName("is_from_support_bot") val isFromSupportBot: Boolean = false,
    @SerialName("edited_at") val editedAt: String? = null,
    @SerialName("created_at") val createdAt: String = "",
    @SerialName("client_msg_id") val clientMsgId: String? = null,
    @SerialName("sync_status") val syncStatus: String? = null,
) {
    companion object {
        /**
         * A voice message shown before the server has it, as the conversation's voice step builds
         * it: [kind] is the message type, [fileUrl] the local recording, [deliveryStatus] the sync
         * status ("sending", "failed").
         */
        operator fun invoke(
            id: String, threadId: String, senderId: String, senderName: String, kind: String, fileUrl: String?, durationSec: Float?,
            replyToMessageId: String?, createdAt: String, clientMessageId: String?, waveformAmplitudes: List<Int>?, deliveryStatus: String?,
        ): MessengerMessageDTO = MessengerMessageDTO(
            id = id, threadId = threadId, senderId = senderId, senderName = senderName, messageType = kind,
            voiceUrl = fileUrl.takeIf { kind == "voice" }, fileUrl = fileUrl.takeIf { kind != "voice" }, voiceDurationSeconds = durationSec,
            voiceWaveform = waveformAmplitudes?.map { it / 100f }, replyTo = replyToMessageId?.let { ReplyMessageDTO(id = it) },
            createdAt = createdAt, clientMsgId = clientMessageId, syncStatus = deliveryStatus,
        )
    }
}
