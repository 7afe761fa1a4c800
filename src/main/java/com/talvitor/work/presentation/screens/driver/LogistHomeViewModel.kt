/*
 * Loads the logistician's home dashboard. Construction and each refresh build a new
 * LogistHomeDashboardLoader around this view model and run its load in the view model scope. The
 * loader writes results through the internal state alias, and the screen reads uiState.
 */
package com.talvitor.work.presentation.screens.driver

import app.driver.home.LogistHomeDashboardLoader
import app.driver.home.LogistHomeUiState
import app.work.repository.LogistRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LogistHomeViewModel @Inject constructor(
    val repo: LogistRepository
) : ViewModel() {

    private val _state = MutableStateFlow(
        LogistHomeUiState(true, null, null, emptyList(), emptyList(), emptyList())
    )
    val uiState = _state.asStateFlow()
    internal val state get() = _state

    init {
        viewModelScope.launch { LogistHomeDashboardLoader(this@LogistHomeViewModel).load() }
    }

    /** Loads the dashboard again (the home shown again after a route was planned). */
    fun refresh() {
        // A refresh does not cancel a load that is already running, so both write to the same
        // state.
        viewModelScope.launch { LogistHomeDashboardLoader(this@LogistHomeViewModel).load() }
    }
}
