package com.talvitor.work.presentation.screens.auth.phone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.signup.normalizePhoneNumber
import app.tools.ui.ToolsUiHelpers
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.work.repository.AuthRepository
import dagger.Lazy

@HiltViewModel
class AuthPhoneViewModel @Inject constructor(
    private val authRepositoryLazy: Lazy<AuthRepository>,
    private val userPrefs: Lazy<AuthRepository>,
) : ViewModel() {

    private val _items = MutableStateFlow("")
    val items: StateFlow<String> = _items.asStateFlow()

    /**
     * Starts false until the screen sets it.
     */
    private val _inputs = MutableStateFlow(false)
    val inputs: StateFlow<Boolean> = _inputs.asStateFlow()

    /**
     * Null means no error is shown.
     */
    private val _errors = MutableStateFlow<String?>(null)
    val errors: StateFlow<String?> = _errors.asStateFlow()

    /**
     * No replay or buffer is set, so an event emitted while nothing is collecting is lost.
     */
    private val _effects = MutableSharedFlow<AuthEvent>()
    val effects: SharedFlow<AuthEvent> = _effects.asSharedFlow()

    /** Sends the SMS code and signs in with Yandex. */
    val authRepository: AuthRepository get() = authRepositoryLazy.get()

    // The names the phone screen reads: the typed phone, the sending flag and the error.
    val phone: StateFlow<String> get() = items
    val isSending: StateFlow<Boolean> get() = inputs
    val error: StateFlow<String?> get() = errors
    val _isSending: MutableStateFlow<Boolean> get() = _inputs
    val _error: MutableStateFlow<String?> get() = _errors
    val _events: MutableSharedFlow<AuthEvent> get() = _effects

    /** The phone in +7XXXXXXXXXX form, once per code the server has sent. */
    val sendSuccess = effects.filterIsInstance<AuthEvent.CodeSent>().map { it.phone }

    /** Keeps the digits only, at most 11; a new digit hides the last error. */
    fun onPhoneChanged(value: String) {
        _items.value = value.filter { it.isDigit() }.take(11)
        _errors.value = null
    }

    /** Asks the server to send the SMS code; ignored while a request runs. */
    fun sendCode() {
        if (_inputs.value) return
        val phoneE164 = ToolsUiHelpers.normalizePhoneNumber(_items.value)
        if (phoneE164 == null) {
            _errors.value = "Введите корректный телефон"
            return
        }
        viewModelScope.launch {
            _inputs.value = true
            _errors.value = null
            val result = authRepository.sendOtp(phoneE164)
            _inputs.value = false
            result.onSuccess { _effects.emit(AuthEvent.CodeSent(phoneE164)) }
            result.onFailure { _errors.value = it.message ?: "Ошибка отправки кода" }
        }
    }
}
