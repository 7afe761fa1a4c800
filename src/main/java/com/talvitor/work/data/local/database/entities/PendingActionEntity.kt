/*
 * Queues actions to be run later as rows, each holding a type, a JSON payload, its owner, a retry
 * count and a status.
 */
package com.talvitor.work.data.local.database.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The index on status then createdAt serves reading rows of one status in creation order.
 */
@Entity(
    tableName = "pending_actions",
    indices = [
        Index(value = ["status", "createdAt"])
    ]
)
/**
 * An id of 0 lets Room assign a new key on insert.
 */
data class PendingActionEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val actionType: String,
    val payloadJson: String,
    val createdAt: Long,
    val ownerUserId: String,
    val retries: Int,
    val lastError: String?,
    val lastAttemptAt: Long?,
    val status: String
)
