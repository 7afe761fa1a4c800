/*
 * Keeps the curator analytics state and loads the "week" period at creation. Loading is delegated
 * to the imported loadAnalytics step, which gets the repository and state through the internal
 * members.
 */
package com.talvitor.work.presentation.screens.curator.analytics

import curator.analytics.ui.CuratorAnalyticsUiState
import curator.analytics.ui.loadAnalytics as loadAnalyticsStep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.work.repository.CuratorRepository2

@HiltViewModel
class CuratorAnalyticsViewModel @Inject constructor(
    internal val curatorRepository: CuratorRepository2
) : ViewModel() {

    private val _state = MutableStateFlow(CuratorAnalyticsUiState(false, null, "week", emptyList()))
    val state: StateFlow<CuratorAnalyticsUiState> = _state.asStateFlow()
    /**
     * A getter returning state, so uiState and state are the same flow.
     */
    val uiState: StateFlow<CuratorAnalyticsUiState> get() = state

    /** The state by the name the load step (LoadAnalyticsJob.kt) writes it. */
    internal val mutableState: MutableStateFlow<CuratorAnalyticsUiState> get() = _state

    init {
        loadAnalytics("week")
    }

    fun loadAnalytics(period: String) {
        // The import is aliased because an unaliased loadAnalytics(period) would resolve to this
        // member and call itself forever.
        loadAnalyticsStep(period)
    }
}
