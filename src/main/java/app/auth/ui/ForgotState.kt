package app.auth.ui

/**
 * Состояние экрана «Восстановление пароля».
 */
data class ForgotState(
    val step: ForgotStep,
    val phone: String,
    val code: String,
    val newPassword: String,
    val isLoading: Boolean,
    val error: String?,
    val done: Boolean
)
