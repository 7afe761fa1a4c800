/*
 * Loads one driver's details into a single state; uiState is the same flow as driver.
 */
package com.talvitor.work.presentation.screens.logistician

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.driver.ui.DriverDetailState
import app.work.repository.LogistRepository

@HiltViewModel
class LogistDriverDetailViewModel @Inject constructor(
    private val repo: LogistRepository
) : ViewModel() {
    private val _driver = MutableStateFlow(DriverDetailState(false, null, null))
    val driver: StateFlow<DriverDetailState> = _driver.asStateFlow()
    val uiState: StateFlow<DriverDetailState> get() = driver

    /** Loads the driver's card, shift and routes (LoadDriverEffect runs it once per driverId). */
    fun load(driverId: String) {
        viewModelScope.launch {
            // A reload keeps the data already shown and clears the old error. Success replaces the
            // whole state with data and no error. Failure keeps the earlier data and sets the
            // message.
            _driver.value = _driver.value.copy(loading = true, error = null)
            repo.fetchDriver(driverId)
                .onSuccess { _driver.value = DriverDetailState(false, it, null) }
                .onFailure { _driver.value = _driver.value.copy(loading = false, error = it.message ?: "Ошибка загрузки") }
        }
    }
}
