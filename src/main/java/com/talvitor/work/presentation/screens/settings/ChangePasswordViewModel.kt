package com.talvitor.work.presentation.screens.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.screens.SuccessResult
import app.ui.screens.runChangePassword
import app.work.repository.AuthRepository2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The change-password form: current, new and repeated password. The new one must have at least 6
 * characters and be repeated exactly; the server checks the current one.
 */
class ChangePasswordViewModel(val authRepository: AuthRepository2) : ViewModel() {
    val _oldPassword = MutableStateFlow("")
    val oldPassword: StateFlow<String> = _oldPassword
    val _newPassword = MutableStateFlow("")
    val newPassword: StateFlow<String> = _newPassword
    val _confirmPassword = MutableStateFlow("")
    val confirmPassword: StateFlow<String> = _confirmPassword
    val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading
    val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error
    internal val _events = MutableSharedFlow<SuccessResult>(extraBufferCapacity = 1)
    internal val events: SharedFlow<SuccessResult> = _events

    fun onOldPasswordChanged(value: String) {
        _oldPassword.value = value
        _error.value = null
    }

    fun onNewPasswordChanged(value: String) {
        _newPassword.value = value
        _error.value = null
    }

    fun onConfirmPasswordChanged(value: String) {
        _confirmPassword.value = value
        _error.value = null
    }

    fun changePassword() {
        val old = _oldPassword.value
        val new = _newPassword.value
        _error.value = when {
            old.isBlank() -> "Введите текущий пароль"
            new.length < 6 -> "Новый пароль должен быть не короче 6 символов"
            new != _confirmPassword.value -> "Пароли не совпадают"
            else -> null
        }
        if (_error.value != null || _loading.value) return
        viewModelScope.launch { runChangePassword(old, new) }
    }
}
