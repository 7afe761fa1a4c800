package shifts

import app.work.repository.SettingsStore
import app.work.repository.ShiftData

/** The user's open shift, or null when none is open. */
suspend fun SettingsStore.getCurrentShift(): Result<ShiftData?> = getActiveShift()

/** Opens a shift with no site object. */
suspend fun SettingsStore.openShift(): Result<ShiftData> = startShift(null)
