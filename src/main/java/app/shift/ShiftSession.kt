package app.shift

/** The signed-in user a shift step runs for; the step stops writing once another user signs in. */
data class ShiftSession(val userId: String)
