/*
 * Loads the curator's alert feed when the view model is created and again on each loadAlerts call.
 * LoadAlertsJob is handed the mutable state flow and the API directly, so it writes the feed into
 * state itself.
 */
package com.talvitor.work.presentation.screens.curator.alerts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import alerts.AlertsFeedState
import alerts.LoadAlertsJob
import com.talvitor.work.data.remote.api.CuratorApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Alert feed for the curator. */
@HiltViewModel
class CuratorAlertsFeedViewModel @Inject constructor(
    private val curatorApi: CuratorApi,
) : ViewModel() {

    private val _state = MutableStateFlow(AlertsFeedState(false, emptyList(), "info", null))
    val state: StateFlow<AlertsFeedState> = _state.asStateFlow()

    init {
        loadAlerts()
    }

    /**
     * Each call launches its own coroutine in viewModelScope, and that coroutine is cancelled when
     * the view model is cleared.
     */
    fun loadAlerts() {
        viewModelScope.launch {
            LoadAlertsJob(_state, curatorApi).load()
        }
    }
}
