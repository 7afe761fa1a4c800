package com.talvitor.work.presentation.screens.factory

import app.session.SessionPrefs
import app.work.repository.ProductionRepository
import com.talvitor.work.data.models.Facility
import app.screens2.FacilitySwitchSuspend
import app.screens2.LoadFacilitiesCoroutine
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
    internal val productionRepo: ProductionRepository,
    internal val activeRoleManager: SessionPrefs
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
    val switching = _switching

    // The name the first-commit steps (app.screens2) read the list by.
    internal val state get() = _state

    init {
        viewModelScope.launch { LoadFacilitiesCoroutine(this@FacilitySwitchViewModel) }
    }

    /** Makes [facilityId] the active facility; [onDone] runs once it is stored. */
    fun switchFacility(facilityId: String, onDone: () -> Unit) {
        viewModelScope.launch {
            _switching.value = true
            FacilitySwitchSuspend(this@FacilitySwitchViewModel, facilityId)
            _switching.value = false
            onDone()
        }
    }
}
