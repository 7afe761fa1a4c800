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
    private val repo: LogistRepository
) : ViewModel() {
    private val _route = MutableStateFlow(RouteUiState())
    val route: StateFlow<RouteUiState> = _route.asStateFlow()
}
