package com.talvitor.work.presentation.screens.update_gate

import androidx.lifecycle.ViewModel
import app.session.PreferencesStore
import app.update.gate.UpdateGateState
import app.work.repository.UpdateRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class UpdateGateViewModel @Inject constructor(
    private val repository: UpdateRepository,
    private val prefsManager: PreferencesStore
) : ViewModel() {

    /**
     * Initial state is the default UpdateGateState. Only this class can write it; observers get
     * the read-only stateFlow.
     */
    private val _state = MutableStateFlow(UpdateGateState())
    val stateFlow = _state.asStateFlow()

    private var updateJob: Job? = null
}
