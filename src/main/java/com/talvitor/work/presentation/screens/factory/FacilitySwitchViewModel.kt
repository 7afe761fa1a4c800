package com.talvitor.work.presentation.screens.factory

import app.session.SessionPrefs
import app.work.repository.ProductionRepository
import com.talvitor.work.data.models.Facility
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
     * The facilities the user may switch to. The list starts empty.
     */
    private val _state = MutableStateFlow<List<Facility>>(emptyList())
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
        viewModelScope.launch {
            _switching.value = true
            // On failure the list stays empty and no error is shown.
            productionRepo.getFacilities().onSuccess { _state.value = it }
            _switching.value = false
        }
    }

    /** Makes [facilityId] the active facility; [onDone] runs once it is stored. */
    fun switchFacility(facilityId: String, onDone: () -> Unit) {
        viewModelScope.launch {
            _switching.value = true
            activeRoleManager.setActiveFacility(facilityId)
            _switching.value = false
            onDone()
        }
    }
}
