package app.screens2

/** The outcome of saving an idle reason: stored (ErrorState), queued offline, or failed (ButtonContent). */
sealed class SyncState

/** The save failed with [message]; the screen stays open. */
data class ButtonContent(val message: String) : SyncState()
