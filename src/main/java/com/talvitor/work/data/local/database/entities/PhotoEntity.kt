/*
 * Stores one photo per row, tied to a shift, slot and owner. Each row tracks its local file and
 * remote URL, upload status and progress, retries, location and comments.
 */
package com.talvitor.work.data.local.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * No indexes are declared here, so lookups by shiftId or ownerUserId scan the table. The createdAt
 * default is read from the clock when the object is built.
 */
@Entity(tableName = "photos")
data class PhotoEntity(
    @PrimaryKey val id: String,
    val shiftId: String,
    val hourLabel: String,
    val localPath: String? = null,
    val remoteUrl: String? = null,
    val status: String,
    val createdAt: Long = System.currentTimeMillis(),
    val slotIndex: Int,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val comment: String? = null,
    val rejectionReason: String? = null,
    val uploadProgress: Int = 0,
    val category: String = "hourly",
    val aiComment: String? = null,
    val retryCount: Int = 0,
    val lastRetryAt: Long? = null,
    val windowId: String? = null,
    val stage: String? = null,
    val isFinal: Boolean = false,
    // Владелец записи
    val ownerUserId: String
)
