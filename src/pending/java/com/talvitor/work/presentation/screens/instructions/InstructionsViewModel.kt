package com.talvitor.work.presentation.screens.instructions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.session.PreferencesStore
import q6.x_2

/**
 * ViewModel for the Instructions screen.
 */
@HiltViewModel
class InstructionsViewModel @Inject constructor(
    private val prefsManager: PreferencesStore
) : ViewModel() {

    private val _state = MutableStateFlow(x_2.a)

    val state = _state.asStateFlow()

    // Derived value, kept while subscribers stay and for 5 s after the last one leaves
    val instructions: StateFlow<Float> = _state
        .map { it.size.toFloat() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0f)

    private val _events = MutableSharedFlow<String>()
    val events: SharedFlow<String> = _events.asSharedFlow()
}
