/*
 * Holds a route screen's state, which starts with its first flag true, in the internal backstack
 * flow; uiState shows it read-only, and the driver service is public for other code.
 */
package com.talvitor.work.presentation.screens.driver

import app.driver.home.DriverRouteUiState
import app.work.repository.DriverService
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class DriverRouteViewModel @Inject constructor(
    val repository: DriverService
) : ViewModel() {

    internal val backstack = MutableStateFlow(DriverRouteUiState(true, null, null, false))
    val uiState = backstack.asStateFlow()


}
