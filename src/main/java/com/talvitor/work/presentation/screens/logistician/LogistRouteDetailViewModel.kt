/*
 * Holds one route state that starts at RouteUiState's defaults. Nothing here loads it: only code
 * with internal access writes uiState, and the screen reads the read-only route.
 */
package com.talvitor.work.presentation.screens.logistician

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.driver.ui.RouteUiState
import app.work.repository.LogistRepository

@HiltViewModel
class LogistRouteDetailViewModel @Inject constructor(
    val repo: LogistRepository
) : ViewModel() {
    internal val uiState = MutableStateFlow(RouteUiState())
    val route: StateFlow<RouteUiState> = uiState.asStateFlow()
}
