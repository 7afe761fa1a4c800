package app.navigation2

/**
 * The profile as shown and edited. updateSuccess turns true after a saved edit, so the editor
 * closes.
 */
data class ProfileUiState(
    @JvmField val fullName: String = "",
    val phone: String = "",
    @JvmField val email: String = "",
    val role: String = "",
    val balance: Double = 0.0,
    val avatarUrl: String? = null,
    /** The installer's foreman, to whom his tool requests go. */
    val foremanId: String? = null,
    val isLoading: Boolean = false,
    val updateSuccess: Boolean = false,
)
