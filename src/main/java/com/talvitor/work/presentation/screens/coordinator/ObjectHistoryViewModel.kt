/*
 * Holds the object history screen's state and hands the loading of one object's events to
 * ObjectHistoryLoad. It passes this view model itself, and the uiState and repository aliases
 * expose the mutable state and the repository to that loader.
 */
package com.talvitor.work.presentation.screens.coordinator

import app.work.repository.RoleRepository
import coordinator.ObjectHistoryUiState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coordinator.ObjectHistoryLoad
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class ObjectHistoryViewModel @Inject constructor(
    private val brandRepo: RoleRepository
) : ViewModel() {

    /**
     * Starts with no events, no object id, no error and not loading, so the screen has a value to
     * show before load is ever called.
     */
    private val _state = MutableStateFlow(
        ObjectHistoryUiState(events = emptyList(), loading = false, objectId = "", error = null)
    )
    val state: StateFlow<ObjectHistoryUiState> = _state.asStateFlow()

    // The names the history loader uses for the state and the repository.
    val uiState: MutableStateFlow<ObjectHistoryUiState> get() = _state
    val repository: RoleRepository get() = brandRepo

    /** Loads the site object's events. */
    fun load(objectId: String) {
        ObjectHistoryLoad(this, objectId).run()
    }
}
