package com.talvitor.work.presentation.screens.logistician

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.work.repository.LogistRepository
import app.driver.ui.CreateRouteResult
import app.driver.ui.Error
import com.talvitor.work.data.remote.dto.driver.DriverOutDto
import com.talvitor.work.data.remote.dto.driver.DriverRequestListOutDto

@HiltViewModel
class LogistCreateRouteViewModel @Inject constructor(
    val logistRepo: LogistRepository
) : ViewModel() {
    /** The pending delivery requests a route can be planned from. */
    private val _state = MutableStateFlow(emptyList<DriverRequestListOutDto>())
    val state: StateFlow<List<DriverRequestListOutDto>> = _state.asStateFlow()

    /** The drivers a route can be given to. */
    private val _drivers = MutableStateFlow(emptyList<DriverOutDto>())
    val drivers: StateFlow<List<DriverOutDto>> = _drivers.asStateFlow()

    /** The drivers as the first-commit steps write them. */
    internal val mutableState get() = _drivers

    internal val mutableSaving = MutableStateFlow(false)
    val saving: StateFlow<Boolean> = mutableSaving.asStateFlow()

    /** The outcome of the last createRoute (CreateRouteCoroutine), cleared once shown. */
    internal val mutableError = MutableStateFlow<CreateRouteResult?>(null)
    val error: StateFlow<CreateRouteResult?> = mutableError.asStateFlow()

    init {
        viewModelScope.launch {
            try {
                _state.value = logistRepo.fetchStatus("pending").getOrThrow()
                _drivers.value = logistRepo.fetchSummary().getOrThrow()
            } catch (e: Exception) {
                mutableError.value = Error(e.message ?: "Ошибка загрузки")
            }
        }
    }
}
