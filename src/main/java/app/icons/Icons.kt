package app.icons

import app.work.repository.SettingsStore

/** The shift's finish as the shift bar's photo step calls it (the same request as `shift.Icons.endShift`). */
object Icons {
    suspend fun finishShift(repository: SettingsStore, shiftId: String) = shift.Icons.endShift(repository, shiftId)
}
