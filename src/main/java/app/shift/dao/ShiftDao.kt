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

    suspend fun markShiftFinished(id: String) = setShiftStatus(id, "finished")

    /** The shifts not yet sent to the server (syncStatus "pending"), oldest first. */
    suspend fun findPendingShifts(): List<ShiftEntity>

    suspend fun findServerId(ownerUserId: String, localId: String): String?

    /** The server id that a "local-" shift of the owner was moved to, or null. */
    suspend fun getShiftServerId(ownerUserId: String, localId: String): String? = findServerId(ownerUserId, localId)

    suspend fun insertShiftIdMapping(mapping: ShiftIdMappingEntity)

    /** Inserts the shift, replacing a row with the same id. */
    suspend fun upsertShift(shift: ShiftEntity)

    suspend fun insertShift(shift: ShiftEntity) = upsertShift(shift)

    suspend fun deleteShift(id: String)

    suspend fun updateShiftPause(shiftId: String, isPaused: Boolean, startedAt: Long?, reason: String?)

    suspend fun updateShiftIdle(shiftId: String, isIdle: Boolean, startedAt: Long?, reason: String?)

    suspend fun setShiftStatus(id: String, status: String)

    suspend fun setSyncStatus(id: String, syncStatus: String)
}
