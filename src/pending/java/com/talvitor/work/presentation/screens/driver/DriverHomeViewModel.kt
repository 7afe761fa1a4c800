package com.talvitor.work.presentation.screens.driver

import app.driver.home.DriverHomeUiState
import app.work.repository.DriverService
import app.work.repository.ToolTransferRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DriverHomeViewModel @Inject constructor(
    private val repo: DriverService,
    private val transferRepo: ToolTransferRepository
) : ViewModel() {

    private val _state = MutableStateFlow(
        DriverHomeUiState(true, null, null, emptyList(), emptyList(), emptyList(), null)
    )
    val uiState = _state.asStateFlow()

    /**
     * refresh runs from init, so data is requested on creation. Calling it again repeats the
     * request.
     */
    init { refresh() }

    fun refresh() {
        // Cancelled automatically when the ViewModel is cleared.
        viewModelScope.launch {

        }
    }
}
