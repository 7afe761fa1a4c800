package com.talvitor.work.presentation.components

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.PreferencesStore
import app.session.SessionPrefs
import app.ui.buttons.BrandRoleSwitcherUiState
import app.ui.buttons.setActiveRole
import app.work.repository.RoleRepository
import com.talvitor.work.data.models.UserRole
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The roles a brand user holds ([BrandRoleSwitcherUiState.availableRoles], from brand/my-roles) and the one
 * active now; switchRole makes another one active on the server and here (setActiveRole).
 */
@HiltViewModel
class BrandRoleSwitcherViewModel @Inject constructor(
    val roleRepository: RoleRepository,
    val sessionPrefs: SessionPrefs,
    val preferencesStore: PreferencesStore,
) : ViewModel() {

    val state = MutableStateFlow(
        BrandRoleSwitcherUiState(currentRole = preferencesStore.currentUser()?.role, availableRoles = emptyList(), loading = true, error = null)
    )

    init {
        refresh()
    }

    /** Reloads the held roles; the stored user's role stays the current one. */
    fun refresh() {
        state.update { it.copy(loading = true, error = null) }
        viewModelScope.launch {
            roleRepository.syncActiveRoles()
                .onSuccess { dtos ->
                    val roles = dtos.mapNotNull { runCatching { UserRole.valueOf(it.role.uppercase(Locale.ROOT)) }.getOrNull() }
                    state.update { it.copy(availableRoles = roles, loading = false) }
                }
                .onFailure { e -> state.update { it.copy(loading = false, error = e.message) } }
        }
    }

    /** Makes [role] active; [onComplete] runs only when the server accepted it. */
    fun switchRole(role: UserRole, onComplete: () -> Unit) {
        if (role == state.value.currentRole) {
            onComplete()
            return
        }
        viewModelScope.launch { setActiveRole(role, this@BrandRoleSwitcherViewModel, onComplete) }
    }
}
