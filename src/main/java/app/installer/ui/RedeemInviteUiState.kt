package app.installer.ui

/** The redeem form: the typed (or scanned) code and how redeeming it went. */
data class RedeemInviteUiState(
    val code: String = "",
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val isSuccess: Boolean = false,
    val successMessage: String? = null,
)
