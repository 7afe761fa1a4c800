package app.sync

/** A shift's rest change as the sync steps name it (ShiftEntitySaver, ShiftSubmit): the queued action. */
typealias SyncOperation = PendingAction
