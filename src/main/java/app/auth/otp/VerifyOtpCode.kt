package app.auth.otp

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.auth.otp.OTPViewModel
import kotlinx.coroutines.launch

/**
 * Проверка OTP: по ответу либо отправляется событие, либо запускается дальнейший переход.
 * При ошибке введённый код сбрасывается.
 */
internal suspend fun OTPViewModel.VerifyOtpCode(code: String) {
    isLoading.value = true
    errorMessage.value = null
    val result = verifyOtpUseCase.verifyOtp(code, enteredCode.value)
    // Loading is cleared before either outcome is handled.
    isLoading.value = false
    result.onSuccess {
        // Factory owners get an event with factoryId; others go through OtpRoleRouter in a new
        // coroutine.
        if (it.isFactoryOwner) events.emit(FactoryOwnerEntered(it.factoryId))
        else viewModelScope.launch { OtpRoleRouter(this@VerifyOtpCode)() }
    }
    result.onFailure {
        errorMessage.value = it.message ?: "Неверный код"
        // A rejected code is cleared so input starts over.
        enteredCode.value = ""
    }
}
