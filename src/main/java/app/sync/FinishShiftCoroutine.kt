/*
 * Finishes a shift locally: loads the row stored under siteId, checks shiftId against its userId,
 * then upserts a finished, synced copy.
 */
package app.sync

import com.talvitor.work.data.local.database.entities.ShiftEntity

class FinishShiftCoroutine(
    private val repository: LocalShiftStore,
    private val siteId: String,
    private val shiftId: String,
    private val note: String
) {
    suspend operator fun invoke() {
        val shiftDao = repository.database.shiftDao()
        // Throws IllegalArgumentException when no row exists; a blank or mismatched shiftId also
        // throws before any write.
        val shift: ShiftEntity = requireNotNull(shiftDao.findShiftById(siteId))
        require(shiftId.isNotBlank() && shift.userId == shiftId)
        val updated = shift.copy(
            status = "finished",
            finishAt = note,
            syncStatus = "synced"
        )
        shiftDao.upsertShift(updated)
    }
}
