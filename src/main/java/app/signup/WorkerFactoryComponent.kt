package app.signup

/**
 * The sign-up form. roles holds the wire names of the chosen roles; the first one is sent as the
 * account's role. isReady marks a form filled from a stored draft (draftRestored: the password
 * has to be typed again).
 */
data class WorkerFactoryComponent(
    val phone: String = "",
    val password: String = "",
    val passwordConfirmation: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val city: String = "",
    val roles: List<String> = listOf("installer"),
    val step: PreviewFunctions = PreviewFunctions.Credentials,
    val isLoading: Boolean = false,
    val error: String? = null,
    val isReady: Boolean = false,
) {
    val role: String get() = roles.firstOrNull() ?: "installer"

    val draftRestored: Boolean get() = isReady
}
