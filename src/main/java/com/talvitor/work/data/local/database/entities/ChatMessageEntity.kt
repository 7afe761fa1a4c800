/*
 * Holds one cached chat message tied to a ticket. cachedAt defaults to the wall-clock time at
 * construction, and copy() keeps the original value unless it is passed again. toString prints
 * every field, including the message text.
 */
package com.talvitor.work.data.local.database.entities

data class ChatMessageEntity(
    val id: String,
    val ticketId: String,
    val senderRole: String,
    val senderUserId: String? = null,
    val text: String,
    val voiceUrl: String?,
    val voiceDuration: Float?,
    val messageType: String,
    val isInternal: Boolean = false,
    val createdAt: String,
    val syncStatus: String,
    val cachedAt: Long = System.currentTimeMillis(),
    val ownerUserId: String?
) {
    override fun toString(): String = "ChatMessageEntity(id=$id, ticketId=$ticketId, senderRole=$senderRole, senderUserId=$senderUserId, text=$text, voiceUrl=$voiceUrl, voiceDuration=$voiceDuration, messageType=$messageType, isInternal=$isInternal, createdAt=$createdAt, syncStatus=$syncStatus, cachedAt=$cachedAt, ownerUserId=$ownerUserId)"
}
