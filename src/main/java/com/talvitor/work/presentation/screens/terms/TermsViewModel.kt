package com.talvitor.work.presentation.screens.terms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.session.PreferencesStore
import kotlinx.coroutines.launch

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
    private val _events = MutableSharedFlow<String>()
    val events: SharedFlow<String> = _events.asSharedFlow()

    // accepted, declined and pending stand for the terms of use, the privacy policy and the licence.
    fun toggleTerms() { _accepted.value = !_accepted.value }

    fun togglePrivacy() { _declined.value = !_declined.value }

    fun toggleLicense() { _pending.value = !_pending.value }

    /**
     * Records that this user accepted all three documents and goes on to the instructions. Does
     * nothing until all three are checked.
     */
    fun accept() {
        if (!(_accepted.value && _declined.value && _pending.value)) return
        val key = TERMS_ACCEPTED_KEY + (prefsManager.currentUserId() ?: "")
        prefsManager.prefs.edit().putBoolean(key, true).apply()
        viewModelScope.launch { _events.emit("instructions") }
    }

    companion object {
        /** Followed by the user id: each account on the device accepts the terms once. */
        const val TERMS_ACCEPTED_KEY = "terms_accepted_"
    }
}
