package com.talvitor.work.presentation.screens.auth.forgot

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.ui.ForgotState
import app.auth.ui.ForgotStep
import app.auth.ui.SendCodeCoroutine
import app.work.repository.AuthRepository2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * State of the password reset (forgot_password): the phone gets an SMS code (SendCodeCoroutine),
 * then the code and a new password reset it (ForgotPasswordActions, ResetPasswordCoroutine).
 */
@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    val authRepository: AuthRepository2,
) : ViewModel() {

    val state = MutableStateFlow(
        ForgotState(step = ForgotStep.PHONE, phone = "", code = "", newPassword = "", isLoading = false, error = null, done = false)
    )

    fun onPhoneChange(value: String) = state.update { it.copy(phone = value, error = null) }

    fun onCodeChange(value: String) = state.update { it.copy(code = value.filter { c -> c.isDigit() }.take(6), error = null) }

    fun onNewPasswordChange(value: String) = state.update { it.copy(newPassword = value, error = null) }

    /** Sends the reset code to the typed phone; a phone with fewer than 10 digits is refused. */
    fun submit() {
        val phone = state.value.phone.trim()
        if (phone.count { it.isDigit() } < 10) {
            state.update { it.copy(error = "Введите корректный телефон") }
            return
        }
        viewModelScope.launch { SendCodeCoroutine(this@ForgotPasswordViewModel, phone).run() }
    }
}
