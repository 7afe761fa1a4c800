/*
 * Prepares a shift to finish offline: checks the row under siteId, then for an unfinished one
 * writes note as status, flags it pending and returns the stored row.
 */
package app.sync

import com.talvitor.work.data.local.database.entities.ShiftEntity

class ValidateFinishShiftCoroutine(
    private val repository: LocalShiftStore,
    private val siteId: String,
    private val shiftId: String,
    private val note: String
) {
    suspend operator fun invoke(): ShiftEntity {
        val shiftDao = repository.database.shiftDao()
        val shift: ShiftEntity = shiftDao.findShiftById(siteId)
            ?: throw IllegalArgumentException("Смена не найдена. Обновите экран.")

        // A blank userId also passes the check.
        require(shiftId.isNotBlank() && (shift.userId == shiftId || shift.userId.isBlank()))

        // A shift that is already finished is returned as it is.
        if (shift.status == "finished") return shift

        shiftDao.setShiftStatus(siteId, note)
        shiftDao.setSyncStatus(siteId, "pending")

        // Re-read so both writes show in the result.
        return requireNotNull(shiftDao.findShiftById(siteId))
    }
}
