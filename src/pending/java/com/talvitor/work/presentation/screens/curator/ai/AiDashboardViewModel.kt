package com.talvitor.work.presentation.screens.curator.ai

import app.action.AiDashboardLoader
import app.action.AiDashboardUiState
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
import repository.AiRepository
import app.work.repository.CuratorRepository2

@HiltViewModel
class AiDashboardViewModel @Inject constructor(
    private val curatorApi: CuratorApi,
    private val aiRepository: AiRepository,
    private val curatorRepository: CuratorRepository2
) : ViewModel() {

    /**
     * The positional defaults are the state before any load finishes. Every job below writes to
     * this same flow.
     */
    private val _state = MutableStateFlow(
        AiDashboardUiState(
            "today", false, false, null, 0, 0, 0, 0.0, emptyMap(), emptyList(),
            null, false, null, emptyList(), false, null
        )
    )
    val state: StateFlow<AiDashboardUiState> = _state.asStateFlow()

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
    fun refresh(force: Boolean) {
        viewModelScope.launch {
            AiSummaryLoadJob(
                _state = _state,
                aiRepository = aiRepository,
                curatorRepository = curatorRepository,
                force = force
            ).run()
        }
    }

    fun loadSummary() {
        viewModelScope.launch {
            DashboardLoadJob(
                _state = _state,
                curatorApi = curatorApi
            ).run()
        }
    }

    fun loadTrends() {
        viewModelScope.launch {
            AiDashboardLoader(
                _state = _state,
                curatorApi = curatorApi
            ).run()
        }
    }

}
