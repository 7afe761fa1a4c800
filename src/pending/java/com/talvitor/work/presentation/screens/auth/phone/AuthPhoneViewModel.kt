package com.talvitor.work.presentation.screens.auth.phone

import androidx.lifecycle.ViewModel
import app.preferences.UserPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class AuthPhoneViewModel @Inject constructor(
    private val authRepository: UserPreferences,
    private val userPrefs: UserPreferences,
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
}
