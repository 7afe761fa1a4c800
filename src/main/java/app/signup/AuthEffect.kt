package app.signup

import kotlinx.coroutines.flow.MutableStateFlow

/** One-shot effects of the sign-up screen. */
sealed class AuthEffect {
    /** The account exists; the login screen opens and shows [successMessage]. */
    data class NavigateToAuth(val successMessage: String?) : AuthEffect()
}

/** Replaces the form state with [block] applied to it. */
internal fun <T> MutableStateFlow<T>.updateState(block: T.() -> T) {
    value = value.block()
}
