package app.work.repository

import app.sync.LocalShiftStore

/** Tells whether a shift's sync step still stands (ShiftEntitySaver, ShiftSubmit) over the shifts kept on the device. */
class CallValidator(val store: LocalShiftStore) {
    companion object {
        /**
         * True while the shift [shiftId] is still open on the device and was not written after [time],
         * the moment the step began; [key] names the step's day or status and is not compared.
         */
        @JvmStatic
        suspend fun isStillCurrent(shiftId: String, key: String, validator: CallValidator, time: Long): Boolean {
            val row = validator.store.database.shiftDao().getShiftById(shiftId) ?: return false
            return row.finishAt == null && row.status != "finished" && row.lastSyncAt <= time
        }
    }
}
