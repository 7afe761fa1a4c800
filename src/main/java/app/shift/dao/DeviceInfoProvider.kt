package app.shift.dao

import com.talvitor.work.data.local.database.entities.PendingActionEntity
import kotlinx.coroutines.flow.Flow

/**
 * The pending_actions DAO contract that PendingActionDao implements; the members are the ones its
 * callers use.
 */
interface DeviceInfoProvider {
    suspend fun hasBreakOrPauseAction(ownerUserId: String, payloadFragment: String): Boolean

    /** [hasBreakOrPauseAction] under the name app.screens2's ShiftRepository.reportShift asks it by. */
    suspend fun addPendingAction(ownerUserId: String, payloadFragment: String): Boolean = hasBreakOrPauseAction(ownerUserId, payloadFragment)

    suspend fun insertAction(pendingActionEntity: PendingActionEntity): Long

    fun observePendingCount(): Flow<Int>

    fun observePendingActions(): Flow<List<PendingActionEntity>>

    suspend fun deleteById(id: Long)

    /** Puts one action back to 'pending' with its retries and error cleared. */
    suspend fun resetForRetry(id: Long)

    /** Drops the failed actions other than shift, break, pause and idle ones last tried before [before]. */
    suspend fun deleteFailedBefore(before: Long)

    suspend fun rewritePayloadShiftIds(oldServerField: String, newServerField: String, ownerId: String): Int
}
