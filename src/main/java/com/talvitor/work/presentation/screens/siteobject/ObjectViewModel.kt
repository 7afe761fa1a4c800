package com.talvitor.work.presentation.screens.siteobject

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.cabinet.ObjectUiState
import app.session.SessionPrefs
import app.work.repository.CabinetRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A site object's tree (route `object_v3/{objectId}`, ViewModelFactory 70). The first-commit steps
 * of app.cabinet load it (LoadObjectTree: `loadTree`) and fetch a cabinet into it (FetchCabinet).
 */
class ObjectViewModel(
    internal val repository: CabinetRepository,
    internal val sessionPrefs: SessionPrefs,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /** The object of the route's `objectId` argument (empty without one). */
    internal val objectId: String = savedStateHandle.get<String>("objectId").orEmpty()

    internal val _uiState = MutableStateFlow(ObjectUiState(loading = false, tree = null, error = null, selectedTab = 0))
    val uiState: StateFlow<ObjectUiState> = _uiState.asStateFlow()
}
