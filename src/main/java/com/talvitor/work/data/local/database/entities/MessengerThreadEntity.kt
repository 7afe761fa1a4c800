/*
 * Stores one messenger thread per row, with its last message and pinned message copied into flat
 * columns so a thread list can be read from this table alone. Participants are kept as one JSON
 * string that other code must encode and decode. The indexes on updatedAt and lastMessageCreatedAt
 * serve sorting threads by recent activity.
 */
package com.talvitor.work.data.local.database.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Room entity for a messenger thread.
 */
@Entity(
    tableName = "messenger_threads",
    indices = [Index(value = ["updatedAt"]), Index(value = ["lastMessageCreatedAt"])]
)
/**
 * The thread times are Strings while cachedAt is a Long, so the two cannot be compared directly.
 * Kotlin defaults on the trailing flags apply only when building objects in code.
 */
data class MessengerThreadEntity(
    @PrimaryKey val id: String,
    val type: String,
    val name: String?,                    // thread title
    val avatarUrl: String?,
    val createdAt: String,
    val updatedAt: String,
    val unreadCount: Int,
    // Last message denormalized
    val lastMessageId: String?,
    val lastMessageText: String?,
    val lastMessageType: String?,
    val lastMessageSenderName: String?,
    val lastMessageCreatedAt: String?,
    // Participants stored as JSON
    val participantsJson: String?,
    val cachedAt: Long,                   // when the thread was cached
    val isForum: Boolean,
    val siteObjectId: String?,
    val createdBy: String?,
    val isMine: Boolean,
    val isPinned: Boolean = false,
    val isArchived: Boolean = false,
    val unreadMentions: Int = 0,
    // Pinned message denormalized
    val pinnedMessageId: String? = null,
    val pinnedMessageText: String? = null,
    val pinnedMessageSender: String? = null
)
