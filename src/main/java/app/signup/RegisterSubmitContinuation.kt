/*
 * Carries out the final registration submit: it checks the phone from formState, calls the
 * repository's register, and writes the outcome into the view model's form state. A phone that
 * cannot be normalized sends the user back to the Credentials step, and the repository is not
 * called. A failed result keeps the current step and shows the failure's message. On success the
 * saved draft is removed, a navigation effect is emitted, and only after that are both password
 * fields cleared.
 */
package app.signup

import app.tools.ui.ToolsUiHelpers
import com.talvitor.work.presentation.screens.auth.signup.SignUpViewModel

private val phoneInvalidMessage = "Введите корректный телефон"

internal class RegisterSubmitContinuation(
    private val formState: WorkerFactoryComponent,
    private val viewModel: SignUpViewModel,
) {
    suspend fun run() {
        val normalizedPhone = ToolsUiHelpers.normalizePhoneNumber(formState.phone)
        if (normalizedPhone == null) {
            viewModel.formState.value = viewModel.formState.value.copy(
                step = PreviewFunctions.Credentials,
                isLoading = false,
                error = phoneInvalidMessage,
            )
            return
        }
        // Names and city are trimmed before sending. A city that is blank after trimming goes as
        // null, so "  " becomes null rather than an empty string.
        val result = viewModel.authRepository.register(
            login = normalizedPhone,
            password = formState.password,
            firstName = formState.firstName.trim(),
            lastName = formState.lastName.trim(),
            role = formState.role,
            city = formState.city.trim().takeIf { candidate -> candidate.isNotBlank() },
        )
        val failure = result.exceptionOrNull()
        if (failure != null) {
            viewModel.formState.updateState {
                copy(
                    error = failure.message,
                    isLoading = false,
                )
            }
            return
        }
        val tokens = result.getOrThrow()
        // The account now exists, so the saved registration draft is dropped.
        viewModel.draftRepository.preferenceStore.sharedPreferences()
            .edit()
            .remove("registration_draft")
            .commit()
        viewModel.effects.emit(
            AuthEffect.NavigateToAuth(
                successMessage = tokens.message,
            ),
        )
        viewModel.formState.value = viewModel.formState.value.copy(
            password = "",
            passwordConfirmation = "",
            isLoading = false,
        )
    }
}
