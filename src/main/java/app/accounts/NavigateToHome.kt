/*
 * A navigation event that carries a role string, which may be null.
 */
package app.accounts

data class NavigateToHome(val role: String?) : NavigationEvent()
