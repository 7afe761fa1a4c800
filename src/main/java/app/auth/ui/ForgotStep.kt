package app.auth.ui

/** Steps of the password reset: the phone, then the SMS code with the new password. */
enum class ForgotStep {
    PHONE,
    RESET,
}
