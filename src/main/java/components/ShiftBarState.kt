package components

/** What the shift bar's action is doing; Idle while nothing runs. */
sealed class ShiftBarState {
    data object Idle : ShiftBarState()
}
