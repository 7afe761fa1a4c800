package app.shift.dao

import com.talvitor.work.data.local.database.entities.PendingActionEntity
import kotlinx.coroutines.flow.Flow

/**
 * The pending_actions DAO contract that PendingActionDao implements; the members are the ones its
 * callers use.
 */
interface DeviceInfoProvider {
    suspend fun hasBreakOrPauseAction(ownerUserId: String, payloadFragment: String): Boolean

    suspend fun insertAction(pendingActionEntity: PendingActionEntity): Long

    fun observePendingCount(): Flow<Int>

    fun observePendingActions(): Flow<List<PendingActionEntity>>

    suspend fun deleteById(id: Long)

    suspend fun rewritePayloadShiftIds(oldServerField: String, newServerField: String, ownerId: String): Int
}
