package com.talvitor.work.presentation.screens.tools

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talvitor.work.data.models.UserRole
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.work.repository.ToolTransferRepository
import app.session.PreferencesStore
import app.tools.ui2.ToolTransferHubState

@HiltViewModel
class ToolTransferHubViewModel @Inject constructor(
    private val repository: ToolTransferRepository,
    private val prefs: PreferencesStore,
) : ViewModel() {

    private val _state = MutableStateFlow(
        ToolTransferHubState(emptyList(), emptyList(), emptyList(), "all", false, false, false, null, false, false),
    )
    val state: StateFlow<ToolTransferHubState> = _state.asStateFlow()

    init {
        // The user is read once, at creation. With no user the role is null, so neither create nor
        // outgoing is allowed.
        val user = prefs.user
        val userRole = user?.role
        // Only these four roles can create transfers and see outgoing ones; both flags always come
        // from the same check.
        val isCurator = userRole in listOf(
            UserRole.CURATOR,
            UserRole.COORDINATOR,
            UserRole.SUPPLIER,
            UserRole.PRODUCTION_CHIEF
        )
        _state.update { it.copy(canCreate = isCurator, canSeeOutgoing = isCurator) }
        viewModelScope.launch {
        }
        if (isCurator) {
            viewModelScope.launch {
            }
        }
        // The filter is read after the update above, and it starts as "all".
        val filter = _state.value.inventoryFilter
        viewModelScope.launch {
        }
    }
}
