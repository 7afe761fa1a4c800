package com.talvitor.work.presentation.screens.auth.phone

/** One-shot events of the phone sign-in screen. */
sealed class AuthEvent {
    /** The SMS code went to [phone] (+7XXXXXXXXXX); the screen opens the code entry. */
    data class CodeSent(val phone: String) : AuthEvent()

    /** A sign-in without a code (Yandex) succeeded as [user]. */
    data class LoginSucceeded(val user: com.talvitor.work.data.models.User) : AuthEvent()
}
