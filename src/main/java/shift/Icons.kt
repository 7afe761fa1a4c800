package shift

import app.work.repository.SettingsStore
import app.work.repository.nowIso

/** The foreman's shift calls: the open one, a new one, the end of one. */
object Icons {
    suspend fun loadActiveShift(repository: SettingsStore) = repository.getActiveShift()

    suspend fun createShift(repository: SettingsStore) = repository.startShift(null)

    suspend fun endShift(repository: SettingsStore, shiftId: String) = repository.finishShift(shiftId, nowIso())
}
