package com.talvitor.work.presentation.screens.installer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.PreferencesStore
import app.session.SessionPrefs
import com.talvitor.work.data.models.UserRole
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The installer shell: whether the signed-in user works as an installer (then the shell shows its bottom bar). */
@HiltViewModel
class InstallerShellViewModel @Inject constructor(
    private val sessionPrefs: SessionPrefs,
    private val preferencesStore: PreferencesStore,
) : ViewModel() {
    /** The active role if one is chosen, else the stored user's role, is the installer's. */
    val isInstaller: StateFlow<Boolean> = sessionPrefs.roleFlow
        .map { (it ?: preferencesStore.getUser()?.role) == UserRole.INSTALLER }
        .stateIn(viewModelScope, SharingStarted.Eagerly, preferencesStore.getUser()?.role == UserRole.INSTALLER)

    /** The active role (the one chosen in the session, else the stored user's), as its enum name. */
    val roleState: StateFlow<String?> = sessionPrefs.roleFlow
        .map { it?.name ?: preferencesStore.role }
        .stateIn(viewModelScope, SharingStarted.Eagerly, preferencesStore.role)
}
