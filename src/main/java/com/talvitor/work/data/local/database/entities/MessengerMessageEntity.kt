/*
 * Holds one cached messenger message row in a thread. Reactions and the voice waveform are kept as
 * JSON text. The reply preview fields sit beside replyToId and default to null. localId,
 * syncStatus and cachedAt record the row's local sync state; cachedAt takes the current time when
 * no value is given.
 */
package com.talvitor.work.data.local.database.entities

data class MessengerMessageEntity(
    val id: String,
    val threadId: String,
    val senderId: String,
    val senderName: String,
    val senderRole: String = "",
    val messageType: String,
    val text: String?,
    val photoUrl: String?,
    val voiceUrl: String?,
    val voiceDurationSeconds: Float?,
    val fileUrl: String?,
    val fileName: String?,
    val fileSize: Long?,
    val replyToId: String?,
    val replyToSenderName: String? = null,
    val replyToText: String? = null,
    val replyToMessageType: String? = null,
    val isRead: Boolean = false,
    val forwardedFrom: String?,
    val createdAt: String,
    val reactionsJson: String? = null,
    val voiceWaveformJson: String?,
    val transcript: String? = null,
    val editedAt: String? = null,
    val topicId: String?,
    val mediaGroupId: String?,
    val syncStatus: String,
    val localId: String? = null,
    val cachedAt: Long = System.currentTimeMillis(),
)
