package com.talvitor.work.presentation.screens.installer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.PreferencesStore
import app.session.SessionPrefs
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The installer's shell: the active role (the one chosen in the session, else the stored user's
 * role, as its enum name).
 */
class InstallerShellViewModel(val sessionPrefs: SessionPrefs, val prefs: PreferencesStore) : ViewModel() {
    val roleState: StateFlow<String?> = sessionPrefs.roleFlow
        .map { it?.name ?: prefs.role }
        .stateIn(viewModelScope, SharingStarted.Eagerly, prefs.role)
}
