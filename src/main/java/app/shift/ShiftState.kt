package app.shift

/** What the installer's shift screen shows: [Active] while a shift runs, [NoShift] otherwise. */
sealed class ShiftState {
    /** The shift is being finished (EndShiftAction). */
    object Finishing : ShiftState()

    /** The shift was finished (EndShiftAction). */
    object Finished : ShiftState()
}

/** No active shift is known (not loaded yet, or none on the server). */
object NoShift : ShiftState()
