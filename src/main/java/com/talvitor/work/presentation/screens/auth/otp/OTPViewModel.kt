package com.talvitor.work.presentation.screens.auth.otp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.otp.OtpEvent
import app.auth.otp.PhotoSessionHolder
import app.auth.otp.ResendCountdown
import app.auth.otp.SendOtpCode
import app.auth.otp.VerifyOtpCode
import app.session.PreferencesStore
import app.work.repository.SessionStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.work.repository.AuthRepository
import dagger.Lazy

/**
 * State of the SMS-code screen. The phone screen has already sent the first code, so the resend
 * countdown starts as soon as the screen gives the phone to [start]. The logic lives in the
 * extension functions of app.auth.otp (SendOtpCode, VerifyOtpCode, ResendCountdown, OtpRoleRouter).
 */
@HiltViewModel
class OTPViewModel @Inject constructor(
    private val verifyOtp: Lazy<AuthRepository>,
    private val sendOtp: Lazy<AuthRepository>,
    val sessionStore: SessionStore,
    val preferences: PreferencesStore,
) : ViewModel() {

    // ViewModelFactory passes the auth repository once per step: checking the code, sending it.
    val verifyOtpUseCase: AuthRepository get() = verifyOtp.get()
    val sendOtpUseCase: AuthRepository get() = sendOtp.get()

    /** Reads the signed-in user after a right code (OtpRoleRouter). */
    val authSession: AuthRepository get() = verifyOtp.get()

    /** The phone the code was sent to, as the route carried it. */
    var phone: String = ""

    val isLoading = MutableStateFlow(false)
    val errorMessage = MutableStateFlow<String?>(null)
    val resendSeconds = MutableStateFlow(60)
    val canResend = MutableStateFlow(false)
    val enteredCode = MutableStateFlow("")
    var resendJob: Job? = null

    /** A factory owner's sign-in; other users get their destination on [savedResult]. */
    val events = MutableSharedFlow<OtpEvent>()
    val savedResult = MutableSharedFlow<PhotoSessionHolder>()

    /** Called once per phone: remembers it and starts the resend countdown. */
    fun start(phone: String) {
        if (this.phone == phone) return
        this.phone = phone
        resendJob?.cancel()
        resendJob = viewModelScope.launch { ResendCountdown() }
    }

    /** Keeps digits only, at most six; a new digit hides the last error. */
    fun onCodeChange(value: String) {
        enteredCode.value = value.filter { it.isDigit() }.take(6)
        errorMessage.value = null
    }

    fun sendCode(phone: String) {
        viewModelScope.launch { SendOtpCode(phone) }
    }

    fun resendCode(phone: String) = sendCode(phone)

    fun verifyCode(phone: String) {
        viewModelScope.launch { VerifyOtpCode(phone) }
    }
}
