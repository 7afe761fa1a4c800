package com.talvitor.work.data.local.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Start and pause times exist both as strings and as Long fields, and both forms need updating
 * together. lastSyncAt defaults to the moment this object is built, not the time of sync.
 */
@Entity(tableName = "shifts")
data class ShiftEntity(
    @PrimaryKey val id: String,
    val userId: String,
    val startAt: String,
    val finishAt: String? = null,
    val pauseStart: String? = null,
    val status: String,
    val durationHours: Double?,
    val siteObjectId: String?,
    val syncStatus: String,
    val lastSyncAt: Long = System.currentTimeMillis(),
    
    // Дополнительные поля
    val startTimeMillis: Long = 0,
    val elapsedSeconds: Long = 0,
    val pauseSeconds: Long = 0,
    val idleSeconds: Long = 0,
    val totalPauseSeconds: Long = 0,
    val totalIdleSeconds: Long = 0,
    val isPaused: Boolean = false,
    val isIdle: Boolean = false,
    val idleReason: String? = null,
    val pauseReason: String? = null,
    val pauseStartTime: Long? = null,
    val idleStartTime: Long? = null
) {
    /** A row as ShiftStartCoroutine writes it: the start as given, the object, and the device's start time. */
    constructor(
        id: String, userId: String, startedAt: String, status: String, syncId: String?, syncStatus: String, shiftStartEpoch: Long,
    ) : this(
        id = id, userId = userId, startAt = startedAt, status = status, durationHours = null, siteObjectId = syncId,
        syncStatus = syncStatus, startTimeMillis = shiftStartEpoch,
    )

    /** [startAt] under the name the worker's shift screen (ShiftScreenContent) reads. */
    val startedAt: String get() = startAt
}
