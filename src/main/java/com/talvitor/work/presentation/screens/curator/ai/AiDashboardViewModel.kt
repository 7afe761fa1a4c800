package com.talvitor.work.presentation.screens.curator.ai

import app.action.AiDashboardUiState
import app.action.AiDashboardLoader
import app.action.AiSummaryLoadJob
import app.action.DashboardLoadJob
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talvitor.work.data.remote.api.CuratorApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.work.repository.AiRepository
import app.work.repository.CuratorRepository2

@HiltViewModel
class AiDashboardViewModel @Inject constructor(
    internal val curatorApi: CuratorApi,
    internal val aiRepository: AiRepository,
    internal val curatorRepository: CuratorRepository2
) : ViewModel() {

    /**
     * The positional defaults are the state before any load finishes. Every job below writes to
     * this same flow.
     */
    internal val _state = MutableStateFlow(
        AiDashboardUiState(
            "today", false, false, null, 0, 0, 0, 0.0, emptyMap(), emptyList(),
            null, false, null, emptyList(), false, null
        )
    )
    val state: StateFlow<AiDashboardUiState> = _state.asStateFlow()

    /** [_state] under the name the first-commit load jobs use. */
    internal val mutableState: MutableStateFlow<AiDashboardUiState> get() = _state

    /**
     * The three loads run as separate coroutines, so they can finish in any order. Each job writes
     * its own part of the shared _state.
     */
    init {
        loadSummary()
        refresh(false)
        loadTrends()
    }

    /**
     * Each call launches a new job without cancelling earlier ones. init passes force = false.
     */
    fun refresh(force: Boolean = false) {
        viewModelScope.launch { AiSummaryLoadJob(this@AiDashboardViewModel, force).run() }
    }

    /** The figures of the period (the first-commit DashboardLoadJob). */
    fun loadSummary() {
        viewModelScope.launch { DashboardLoadJob(this@AiDashboardViewModel).run() }
    }

    /** The figures of the period, under the first-commit name (AiDashboardContent's retry). */
    fun loadDashboard() = loadSummary()

    /** Another period: its figures are loaded. */
    fun setPeriod(period: String) {
        _state.value = _state.value.copy(period = period)
        loadDashboard()
    }

    fun clearError() {
        _state.value = _state.value.copy(error = null)
    }

    fun closeInstallerDetails() {
        _state.value = _state.value.copy(showInstallerDialog = false, selectedInstaller = null, installerPhotos = emptyList())
    }

    /** The worst photos: those with an AI score, lowest first, at most 20 (AiDashboardLoader). */
    fun loadTrends() {
        viewModelScope.launch { AiDashboardLoader(this@AiDashboardViewModel).load() }
    }

}
