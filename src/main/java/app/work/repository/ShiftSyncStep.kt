package app.work.repository

import app.sync.SyncOperation
import kotlin.jvm.internal.Ref

/**
 * The first step of a shift's sync inside its transaction (ShiftSubmit): reads the device's start of
 * shift [shiftId] into [localStartTime], for the write that follows the server's answer.
 */
class ShiftSyncStep(
    private val localStartTime: Ref.LongRef,
    private val validator: CallValidator,
    private val operation: SyncOperation,
    private val shiftId: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val row = validator.store.database.shiftDao().getShiftById(shiftId) ?: return
        localStartTime.element = row.startTimeMillis
    }
}
