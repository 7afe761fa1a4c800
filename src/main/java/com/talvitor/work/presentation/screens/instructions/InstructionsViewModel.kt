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
import app.instructions.InstructionSection
import app.instructions.ResolveInstructionsRole
import app.instructions.SimpleItem
import app.work.repository.ObjectSyncService
import kotlinx.coroutines.flow.shareIn
import com.talvitor.work.data.models.UserRole
import kotlinx.coroutines.launch
import utils.PresentationUtils

/**
 * ViewModel for the Instructions screen.
 */
@HiltViewModel
class InstructionsViewModel @Inject constructor(
    private val prefsManager: PreferencesStore,
    internal val ValidateForeman: ObjectSyncService,
) : ViewModel() {

    private val _state = MutableStateFlow<Set<InstructionSection>>(emptySet())

    val state = _state.asStateFlow()

    // Derived value, kept while subscribers stay and for 5 s after the last one leaves
    val instructions: StateFlow<Float> = _state
        .map { it.size.toFloat() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0f)

    /** Where the instructions lead (ResolveInstructionsRole). */
    internal val mutableEvents = MutableSharedFlow<SimpleItem>()

    /** The route of [mutableEvents]' destination. */
    val events: SharedFlow<String> = mutableEvents.map { item ->
        when (item) {
            SimpleItem.NoForeman -> "redeem_invite"
            SimpleItem.Foreman -> "foreman_main"
            SimpleItem.Curator -> "curator_main"
            SimpleItem.Admin -> "coordinator_main"
            SimpleItem.Default -> PresentationUtils.routeForRole(prefsManager.getUser()?.role?.name ?: prefsManager.savedRole())
        }
    }.shareIn(viewModelScope, SharingStarted.Eagerly)

    /** The sections the user has opened; the screen toggles them. */
    val mutableState: MutableStateFlow<Set<InstructionSection>> get() = _state

    fun toggle(section: InstructionSection) {
        val items = _state.value.toMutableSet()
        if (!items.remove(section)) items.add(section)
        _state.value = items
    }

    /**
     * Sends where the instructions lead, for the user as the server has it now: an installer without
     * a foreman first redeems an invite, the administrator goes to the coordinator's home, everyone
     * else to the home of their role.
     */
    fun finish() {
        viewModelScope.launch { ResolveInstructionsRole() }
    }
}
