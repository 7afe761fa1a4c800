package com.talvitor.work.presentation.screens.terms

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.session.PreferencesStore

/**
 * Holds the accepted, declined and pending flags for the terms screen; all three start false.
 */
@HiltViewModel
class TermsViewModel @Inject constructor(
    private val prefsManager: PreferencesStore
) : ViewModel() {

    private val _accepted = MutableStateFlow(false)
    val accepted: StateFlow<Boolean> = _accepted.asStateFlow()

    private val _declined = MutableStateFlow(false)
    val declined: StateFlow<Boolean> = _declined.asStateFlow()

    private val _pending = MutableStateFlow(false)
    val pending: StateFlow<Boolean> = _pending.asStateFlow()

    /**
     * With no replay and no buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until every current collector has received it.
     */
    private val _events = MutableSharedFlow<TermsEvent>()
    val events: SharedFlow<TermsEvent> = _events.asSharedFlow()

}
