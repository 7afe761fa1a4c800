package app.accounts

/** An event of the login screen for its host: [NavigateToHome] or a fixed [AccountsDestination]. */
sealed interface AccountsEvent

/** The fixed destinations of the login screen. */
enum class AccountsDestination : AccountsEvent {
    TERMS,
    MAIN,
    FOREMAN_MAIN,
    COORDINATOR_MAIN,
    CURATOR_MAIN,
}
