package state

/** The foreman screen: loading and its error, the object the foreman works on and its stage. */
data class ForemanUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val objectId: String? = null,
    val updatedAt: String? = null,
    val canEdit: Boolean = false,
)
