package app.signup

/** Переход на главный экран с указанной ролью. */
data class NavigateToHome(val role: String) : SignUpEvent()
