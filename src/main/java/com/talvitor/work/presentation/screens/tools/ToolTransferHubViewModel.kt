/*
 * Runs the transfers hub. On creation it derives the user's rights from the stored role and starts
 * up to three loads, each a helper given this view model. ToolTransferHubLoader always runs,
 * LoadHubTransfers runs only for users allowed to see outgoing transfers, and
 * ToolTransferHubFilterLoader runs with the inventory filter. refresh starts the same loads again.
 */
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
import app.tools.ui2.ToolTransferHubFilterLoader
import app.tools.ui2.ToolTransferHubLoader
import app.tools.ui2.LoadHubTransfers

@HiltViewModel
class ToolTransferHubViewModel @Inject constructor(
    val repository: ToolTransferRepository,
    private val prefs: PreferencesStore,
) : ViewModel() {

    val _state = MutableStateFlow(
        ToolTransferHubState(emptyList(), emptyList(), emptyList(), "all", false, false, false, null, false, false),
    )
    val state: StateFlow<ToolTransferHubState> = _state.asStateFlow()

    /** The state as the first-commit steps write it. */
    internal val mutableState get() = _state

    init {
        val user = prefs.user
        val userRole = user?.role
        // Curator, coordinator, supplier and production chief all count the same here. With no
        // stored user the role is null and both rights stay false.
        val isCurator = userRole in listOf(
            UserRole.CURATOR,
            UserRole.COORDINATOR,
            UserRole.SUPPLIER,
            UserRole.PRODUCTION_CHIEF
        )
        // canCreate and canSeeOutgoing are always set together from this one check.
        _state.update { it.copy(canCreate = isCurator, canSeeOutgoing = isCurator) }
        viewModelScope.launch {
            ToolTransferHubLoader(this@ToolTransferHubViewModel)()
        }
        if (isCurator) {
            viewModelScope.launch {
                LoadHubTransfers(this@ToolTransferHubViewModel)
            }
        }
        // The filter is read before the launch, so the loader gets the value held at creation.
        val filter = _state.value.inventoryFilter
        viewModelScope.launch {
            ToolTransferHubFilterLoader(this@ToolTransferHubViewModel, filter)()
        }
    }

    /** Reads the lists again (back from a transfer or the create form). */
    fun refresh() {
        viewModelScope.launch { ToolTransferHubLoader(this@ToolTransferHubViewModel)() }
        // refresh checks the stored canSeeOutgoing instead of reading the role again. It reads the
        // filter inside its coroutine, so a changed filter is used.
        if (_state.value.canSeeOutgoing) viewModelScope.launch { LoadHubTransfers(this@ToolTransferHubViewModel) }
        viewModelScope.launch { ToolTransferHubFilterLoader(this@ToolTransferHubViewModel, _state.value.inventoryFilter)() }
    }
}
