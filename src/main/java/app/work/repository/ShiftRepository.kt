package app.work.repository

/** The shifts' repository as the shift bar names it: the store the DI component builds over ShiftApi. */
typealias ShiftRepository = SettingsStore
