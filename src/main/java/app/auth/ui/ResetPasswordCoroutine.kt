/*
 * Performs the reset step of password recovery: marks loading, calls resetPassword, then sets done
 * on success or stores the failure message.
 */
package app.auth.ui

import com.talvitor.work.presentation.screens.auth.forgot.ForgotPasswordViewModel
import kotlinx.coroutines.flow.update

class ResetPasswordCoroutine(
    private val viewModel: ForgotPasswordViewModel,
    private val state: ForgotState
) {
    suspend fun run() {
        viewModel.state.update { it.copy(isLoading = true, error = null) }
        // Uses the constructor's snapshot, not the live view model state; only the phone is
        // trimmed.
        val result = viewModel.authRepository.resetPassword(
            state.phone.trim(),
            state.code,
            state.newPassword
        )
        result.onSuccess {
            viewModel.state.update { it.copy(isLoading = false, done = true) }
        }.onFailure { throwable ->
            viewModel.state.update { it.copy(isLoading = false, error = throwable.message ?: "Ошибка") }
        }
    }
}
