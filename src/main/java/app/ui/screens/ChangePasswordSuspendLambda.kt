/*
 * Sets the view model's loading flag, calls the repository to change the password, then emits a
 * success event or stores an error message, and clears loading.
 */
package app.ui.screens

import app.work.repository.changePassword
import com.talvitor.work.presentation.screens.settings.ChangePasswordViewModel

internal suspend inline fun ChangePasswordViewModel.runChangePassword(oldPassword: String, newPassword: String): Unit {

    _loading.value = true

    authRepository.changePassword(oldPassword, newPassword)
        .onSuccess {
            // A blank success message is replaced by the default text "Пароль обновлён" (password
            // updated).
            val msg = if (it.isBlank()) "Пароль обновлён" else it
            _events.emit(SuccessResult(msg))
        }
        .onFailure {
            _error.value = it.message ?: "Не удалось сменить пароль"
        }

    _loading.value = false
}
