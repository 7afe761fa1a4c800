/*
 * Requests a reset code for the phone, advancing the screen to the RESET step on success or
 * storing the failure message.
 */
package app.auth.ui

import com.talvitor.work.presentation.screens.auth.forgot.ForgotPasswordViewModel
import kotlinx.coroutines.flow.update

class SendCodeCoroutine(
    private val viewModel: ForgotPasswordViewModel,
    private val phone: String
) {
    suspend fun run() {
        // Clearing error hides any message from an earlier attempt during the request.
        viewModel.state.update { it.copy(isLoading = true, error = null) }
        val result = viewModel.authRepository.sendResetCode(phone)
        result.onSuccess {
            viewModel.state.update { it.copy(step = ForgotStep.RESET, isLoading = false) }
        }.onFailure { throwable ->
            viewModel.state.update { it.copy(isLoading = false, error = throwable.message ?: "Ошибка") }
        }
    }
}
