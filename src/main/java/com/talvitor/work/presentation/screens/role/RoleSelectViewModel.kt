package com.talvitor.work.presentation.screens.role

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.PreferencesStore
import app.work.repository.ObjectSyncService
import com.talvitor.work.data.models.UserRole
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ui.roleselect.SaveRoleCoroutine

/**
 * State of the role choice (role_select), shown when the server gave the user no role the app
 * knows. The chosen role is stored here at once and then sent to the server (SaveRoleCoroutine);
 * either way the screen then opens the home of that role.
 */
@HiltViewModel
class RoleSelectViewModel @Inject constructor(
    val preferences: PreferencesStore,
    // ViewModelFactory's session-store provider (case 28) builds the ObjectSyncService.
    val userRepository: ObjectSyncService,
) : ViewModel() {

    /** The roles offered; the administrator role is not chosen here. */
    val roles: List<UserRole> = UserRole.entries.filter { it != UserRole.ADMIN }

    private val _selectedRole = MutableStateFlow<UserRole?>(null)
    val selectedRole: StateFlow<UserRole?> = _selectedRole.asStateFlow()

    val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    val mutableEvents = MutableSharedFlow<Any>()
    val events: SharedFlow<Any> = mutableEvents.asSharedFlow()

    fun selectRole(role: UserRole) {
        _selectedRole.value = role
    }

    /** Stores the selected role and sends it to the server; ignored with no selection or while saving. */
    fun saveRole() {
        val role = _selectedRole.value ?: return
        if (mutableLoading.value) return
        preferences.prefs.edit().putString(PreferencesStore.KEY_USER_ROLE, role.name).apply()
        viewModelScope.launch { SaveRoleCoroutine(this@RoleSelectViewModel, role)() }
    }
}
