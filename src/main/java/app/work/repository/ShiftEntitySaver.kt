/*
 * Records a shift sync outcome in the local database as one transaction, once the operation is
 * confirmed still current for the shift; a stale operation makes check throw IllegalStateException
 * before anything is written.
 */
package app.work.repository

import app.db.inTransaction
import app.remote.dto.PauseResponse
import app.sync.ShiftEntityWrite
import app.sync.SyncOperation
import com.talvitor.work.data.local.database.entities.ShiftEntity
import kotlin.jvm.internal.Ref

class ShiftEntitySaver(
    private val shiftRepository: CallValidator,
    private val shiftId: String,
    private val operation: SyncOperation,
    private val localStartTime: Ref.LongRef,
    private val shiftEntity: ShiftEntity?,
    private val todayDate: String,
    private val currentTime: Long,
) {
    suspend fun save(syncResult: Result<PauseResponse>) {
        // Stop if this operation is no longer valid for the shift
        check(CallValidator.isStillCurrent(shiftId, todayDate, shiftRepository, currentTime))
        val store = shiftRepository.store
        // Read at save time, not at construction, so a value stored into the shared Ref after this
        // object was built is the one used.
        val startTime = localStartTime.element
        // getOrNull turns a failed sync into a null response, so the write still runs rather than
        // throwing.
        val response = syncResult.getOrNull()
        inTransaction(
            store.database,
            ShiftEntityWrite(operation, store, shiftId, shiftEntity, response, startTime),
        )
    }
}
