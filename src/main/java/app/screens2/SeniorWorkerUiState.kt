package app.screens2

/**
 * Immutable; change fields through copy().
 */
data class SeniorWorkerUiState(
    val loading: Boolean,
    val brigades: List<Any>,
    val selectedBrigadeId: String?,
    val members: List<Any>,
    val error: String?
)
