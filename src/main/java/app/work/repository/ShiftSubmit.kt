/*
 * Runs a shift sync operation inside the store's per-shift transaction, after confirming the
 * operation still applies to the shift.
 */
package app.work.repository

import app.sync.SyncOperation
import kotlin.jvm.internal.Ref

class ShiftSubmit(
    private val shiftRepository: CallValidator,
    private val shiftId: String,
    private val shiftStatus: String,
    private val timestamp: Long,
    private val localStartTime: Ref.LongRef,
) {
    suspend fun submit(operation: SyncOperation) {
        // Stop if this operation is no longer valid for the shift
        check(CallValidator.isStillCurrent(shiftId, shiftStatus, shiftRepository, timestamp))
        // Reached only when the check passed; a stale operation throws IllegalStateException
        // before any transaction opens.
        val store = shiftRepository.store
        // ShiftSyncStep gets the Ref itself rather than its current value, so it reads whatever
        // the Ref holds when the step runs.
        store.runInTransaction(
            shiftId,
            operation,
            block = ShiftSyncStep(localStartTime, shiftRepository, operation, shiftId),
        )
    }
}
