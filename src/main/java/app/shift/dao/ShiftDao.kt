package app.shift.dao

import com.talvitor.work.data.local.database.entities.ShiftEntity
import com.talvitor.work.data.local.database.entities.ShiftIdMappingEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for the shifts and shift_id_mappings tables; the members are the ones its callers use.
 */
interface ShiftDao {
    /** The open (active or paused) shift started most recently, re-emitted when shifts change. */
    fun observeActiveShift(): Flow<ShiftEntity?>

    suspend fun findActiveShift(): ShiftEntity?

    suspend fun findShiftById(id: String): ShiftEntity?

    suspend fun getShiftById(id: String): ShiftEntity? = findShiftById(id)

    /** The user's open shift started most recently (rows with a blank userId count as the user's). */
    suspend fun getActiveShiftForUser(userId: String): ShiftEntity?

    suspend fun findActiveShiftForUser(userId: String): ShiftEntity? = getActiveShiftForUser(userId)

    suspend fun markShiftFinished(id: String) = setShiftStatus(id, "finished")

    /** Marks the shift finished at [finishedAt] (EndShiftAction); nothing when the row is not there. */
    suspend fun markShiftFinished(id: String, finishedAt: String) {
        val row = findShiftById(id) ?: return
        upsertShift(row.copy(status = "finished", finishAt = finishedAt))
    }

    /** The shifts not yet sent to the server (syncStatus "pending"), oldest first. */
    suspend fun findPendingShifts(): List<ShiftEntity>

    suspend fun findServerId(ownerUserId: String, localId: String): String?

    /** The server id that a "local-" shift of the owner was moved to, or null. */
    suspend fun getShiftServerId(ownerUserId: String, localId: String): String? = findServerId(ownerUserId, localId)

    suspend fun insertShiftIdMapping(mapping: ShiftIdMappingEntity)

    /** Inserts the shift, replacing a row with the same id. */
    suspend fun upsertShift(shift: ShiftEntity)

    suspend fun insertShift(shift: ShiftEntity) = upsertShift(shift)

    /** Keeps the timers of a running shift on its row (TimerTickCoroutine); nothing when the row is not there. */
    suspend fun updateTimerState(
        shiftId: String, totalActiveSeconds: Long, pauseSeconds: Long, idleSeconds: Long,
        totalPauseSeconds: Long, totalIdleSeconds: Long, isPaused: Boolean, isIdle: Boolean,
    ) {
        val row = findShiftById(shiftId) ?: return
        upsertShift(
            row.copy(
                elapsedSeconds = totalActiveSeconds, pauseSeconds = pauseSeconds, idleSeconds = idleSeconds,
                totalPauseSeconds = totalPauseSeconds, totalIdleSeconds = totalIdleSeconds, isPaused = isPaused, isIdle = isIdle,
            ),
        )
    }

    /** Keeps a running shift's timers on its row (ShiftStateSaver); nothing when the row is not there. */
    suspend fun upsertShift(
        shiftId: String, startTime: Long, elapsedSeconds: Long, pauseSeconds: Long,
        totalPauseSeconds: Long, totalIdleSeconds: Long, isPaused: Boolean, isIdle: Boolean,
    ) {
        val row = findShiftById(shiftId) ?: return
        upsertShift(
            row.copy(
                startTimeMillis = startTime, elapsedSeconds = elapsedSeconds, pauseSeconds = pauseSeconds,
                totalPauseSeconds = totalPauseSeconds, totalIdleSeconds = totalIdleSeconds, isPaused = isPaused, isIdle = isIdle,
            ),
        )
    }

    suspend fun deleteShift(id: String)

    suspend fun updateShiftPause(shiftId: String, isPaused: Boolean, startedAt: Long?, reason: String?)

    suspend fun updateShiftIdle(shiftId: String, isIdle: Boolean, startedAt: Long?, reason: String?)

    /** Stamps the shift's pause flag, its start and reason (the shift bar's name). */
    suspend fun updatePause(shiftId: String, isPaused: Boolean, startedAt: Long?, reason: String?) = updateShiftPause(shiftId, isPaused, startedAt, reason)

    /** Stamps the shift's idle flag, its start and reason (the shift bar's name). */
    suspend fun updateIdle(shiftId: String, isIdle: Boolean, startedAt: Long?, reason: String?) = updateShiftIdle(shiftId, isIdle, startedAt, reason)

    /**
     * Marks the shift's row synced (or waiting) as of [cachedAt] (app.screens2.ShiftRepository's
     * saveShift); the row keeps no [version]. Nothing when the row is not there.
     */
    suspend fun updateShiftFields(shiftId: String, synced: Boolean, version: Long?, cachedAt: String) {
        val row = findShiftById(shiftId) ?: return
        val at = runCatching { java.time.OffsetDateTime.parse(cachedAt).toInstant().toEpochMilli() }.getOrDefault(System.currentTimeMillis())
        upsertShift(row.copy(syncStatus = if (synced) "synced" else "pending", lastSyncAt = at))
    }

    /** [updateShiftFields] under the name ShiftRepository's updateShift calls. */
    suspend fun insertShiftFields(shiftId: String, synced: Boolean, version: Long?, cachedAt: String) =
        updateShiftFields(shiftId, synced, version, cachedAt)

    /** The shift's pause flag, its start and reason (app.screens2's endBreakSync, endShiftSync). */
    suspend fun updatePauseState(shiftId: String, isPaused: Boolean, startedAt: Long?, reason: String?) = updateShiftPause(shiftId, isPaused, startedAt, reason)

    /** The shift's idle flag, its start and reason (app.screens2's endBreakSync, endShiftSync). */
    suspend fun updateIdleState(shiftId: String, isIdle: Boolean, startedAt: Long?, reason: String?) = updateShiftIdle(shiftId, isIdle, startedAt, reason)

    suspend fun setShiftStatus(id: String, status: String)

    suspend fun setSyncStatus(id: String, syncStatus: String)
}
