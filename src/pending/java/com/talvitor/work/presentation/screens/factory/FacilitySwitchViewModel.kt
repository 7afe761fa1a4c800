package com.talvitor.work.presentation.screens.factory

import app.session.SessionPrefs
import app.work.repository.ProductionRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class FacilitySwitchViewModel @Inject constructor(
    private val productionRepo: ProductionRepository,
    private val activeRoleManager: SessionPrefs
) : ViewModel() {

    /**
     * Each entry is a manufacturer with its facilities. The list starts empty.
     */
    private val _state = MutableStateFlow<List<ManufacturerWithFacilities>>(emptyList())
    val uiState = _state.asStateFlow()

    /** Reflects the currently active facility of the role manager. */
    val activeFacilityId: StateFlow<String?> = activeRoleManager.activeFacilityId
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /**
     * Starts false. Screens read it through switching, and only this ViewModel changes it.
     */
    private val _switching = MutableStateFlow(false)
    val switching = _switching.asStateFlow()

    init {
        viewModelScope.launch { }
    }
}
