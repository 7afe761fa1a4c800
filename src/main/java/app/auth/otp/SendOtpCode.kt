package app.auth.otp

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.auth.otp.OTPViewModel
import kotlinx.coroutines.launch

/** Запрос OTP на сервер. При успехе сбрасываем введённый код и запускаем отсчёт до повторной отправки. */
internal suspend fun OTPViewModel.SendOtpCode(phone: String) {
    isLoading.value = true
    errorMessage.value = null
    val result = sendOtpUseCase.sendOtp(phone)
    isLoading.value = false
    result.onSuccess {
        // The countdown restarts at 60 seconds, and resend stays locked until it hits zero.
        resendSeconds.value = 60
        canResend.value = false
        enteredCode.value = ""
        // Cancel any running countdown so two loops never decrement resendSeconds together.
        resendJob?.cancel()
        resendJob = viewModelScope.launch { ResendCountdown() }
    }
    result.onFailure { errorMessage.value = it.message ?: "Ошибка отправки кода" }
}
