package app.shift

/** What the installer's shift screen shows: [Active] while a shift runs, [LoadingState] otherwise. */
sealed class ShiftState

/** No active shift is known (not loaded yet, or none on the server). */
object LoadingState : ShiftState()
