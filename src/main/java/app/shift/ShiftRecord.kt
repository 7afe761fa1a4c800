package app.shift

/** A shift asked for on behalf of one user: the user's id and, once known, the shift's. */
data class ShiftRecord(
    val id: String,
    val shiftId: String? = null,
)
