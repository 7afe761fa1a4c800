package state

/** The foreman screen: loading and its error, the object the foreman works on and its stage. */
data class ForemanUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val objectId: String? = null,
    val updatedAt: String? = null,
    val canEdit: Boolean = false,
    // The foreman's own shift: its id and start, whether it runs, the seconds since the start, the
    // pause kind ("pause", "lunch", "smoke", "idle") and the shift check's error.
    val shiftId: String? = null,
    val startTime: String? = null,
    val isActive: Boolean = false,
    val elapsedSeconds: Long = 0,
    val pauseKind: String? = null,
    val loadError: String? = null,
    val isCreatingShift: Boolean = false,
)
