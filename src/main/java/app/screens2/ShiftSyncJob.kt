/*
 * Pulls the current pause of the active shift from the server and writes it into the local shift
 * records, either as a pause or as a break. A network failure stores a message in the error state
 * and stops the sync. A missing shift, a "local-" shift or a reported shift stops it silently.
 */
package app.screens2

import shifts.ShiftRepository
import java.time.OffsetDateTime

class ShiftSyncJob(private val repository: ShiftRepository) {

    suspend operator fun invoke() {
        val userId = repository.keyProvider()

        repository.shiftApi.dictionaries().onFailure {
            repository.errorState.value = "Не удалось обновить смену. Проверьте подключение."
            return
        }

        val currentShift = repository.getActiveShift()
        if (currentShift == null) return
        if (currentShift.id.startsWith("local-")) return

        if (repository.dao.reportShift()) return

        val currentPause = repository.shiftApi.currentPause().onFailure {
            repository.errorState.value = "Не удалось обновить перерыв. Проверьте подключение."
            return
        }.getOrThrow()

        // The user key, the active shift and the reported flag are checked again after the network
        // call, so a sync that began for another user or shift writes nothing.
        if (userId != repository.keyProvider()) return

        val activeShift = repository.getActiveShift()
        if (activeShift?.id != currentShift.id) return

        if (repository.dao.reportShift()) return

        // Only an open pause counts. For example, the reason "break:lunch" gives isBreak false, so
        // updateShift gets the start time and the reason while saveShift clears the break.
        val pause = currentPause.pause?.takeIf { currentPause.onPause && it.endedAt == null }
        if (pause != null && pause.shiftId != currentShift.id) return

        val startedAt = pause?.startedAt?.let { OffsetDateTime.parse(it).toInstant().toEpochMilli() }
        val reason = pause?.reason
        // A non-blank reason without the "break:" prefix goes to saveShift; everything else to updateShift.
        val isBreak = reason != null && reason.isNotBlank() && !reason.startsWith("break:")
        val isPause = pause != null && !isBreak

        repository.dao.updateShift(
            id = currentShift.id,
            onPause = isPause,
            pauseStartedAt = if (!isBreak) startedAt else null,
            pauseReason = if (!isBreak) reason else null
        )
        repository.dao.saveShift(
            id = currentShift.id,
            onBreak = isBreak,
            breakStartedAt = if (isBreak) startedAt else null,
            breakId = if (isBreak) reason else null
        )
    }
}
