package app.ui.buttons

/** What the shift bar's last start or finish did: still running, done with a message, or failed. */
sealed class ShiftActionResult

/** The action is running. */
data object ShiftActionLoading : ShiftActionResult()

data class ShiftActionSuccess(val message: String) : ShiftActionResult()

data class ShiftActionError(val message: String) : ShiftActionResult()
