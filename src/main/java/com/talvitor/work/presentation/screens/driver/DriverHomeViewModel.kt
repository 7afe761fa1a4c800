package com.talvitor.work.presentation.screens.driver

import app.driver.home.DriverHomeUiState
import app.driver.home.loadRoute
import app.work.repository.DriverService
import app.work.repository.ToolTransferRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talvitor.work.data.remote.dto.driver.DriverShiftDto
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DriverHomeViewModel @Inject constructor(
    private val repo: DriverService,
    internal val transferRepo: ToolTransferRepository
) : ViewModel() {

    internal val _state = MutableStateFlow(
        DriverHomeUiState(true, null, null, emptyList(), emptyList(), emptyList(), null)
    )
    val uiState = _state.asStateFlow()

    /** The state and the transfers' repository as the first-commit steps reach them. */
    internal val mutableState get() = _state
    internal val repository get() = transferRepo

    /** The driver's open shift (no end time), or null when the driver is not on shift. */
    private val _shift = MutableStateFlow<DriverShiftDto?>(null)
    val shift = _shift.asStateFlow()

    /**
     * refresh runs from init, so data is requested on creation. Calling it again repeats the
     * request.
     */
    init { refresh() }

    fun load() = refresh()

    fun refresh() {
        // Cancelled automatically when the ViewModel is cleared.
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null) }
            val dashboard = repo.loadDriver().getOrNull()
            repo.loadDriverAt(1).onSuccess { shifts -> _shift.value = shifts.firstOrNull { it.endAt == null } }
            // The transfers that name this driver (to carry, or a return to pick up); a step done clears the mark.
            transferRepo.loadIncoming(null).onSuccess { list -> _state.update { it.copy(incomingTransfers = list, mutatingTransferId = null) } }
            repo.loadDriverList()
                .onSuccess { routes ->
                    _state.update {
                        it.copy(
                            isLoading = false,
                            dashboard = dashboard,
                            activeRoutes = routes.filter { r -> r.status != "completed" },
                            history = routes.filter { r -> r.status == "completed" },
                        )
                    }
                }
                .onFailure { e -> _state.update { it.copy(isLoading = false, error = e.message) } }
        }
    }

    /** Opens the shift with the start photo and where it was taken. */
    fun startShift(photo: File, latitude: Double?, longitude: Double?) {
        viewModelScope.launch {
            repo.uploadDriverPhoto(null, photo, latitude, longitude)
                .onSuccess { _shift.value = it }
                .onFailure { e -> _state.update { it.copy(error = e.message) } }
        }
    }

    /** Closes the open shift with the end photo and where it was taken. */
    fun endShift(photo: File, latitude: Double?, longitude: Double?) {
        viewModelScope.launch {
            repo.uploadDriverDocument(_shift.value?.id, photo, latitude, longitude)
                .onSuccess { _shift.value = null }
                .onFailure { e -> _state.update { it.copy(error = e.message) } }
        }
    }

    /** Marks one point delivered; the route comes back with the point's new status. */
    fun markDelivered(pointId: String) {
        viewModelScope.launch {
            repo.markPointDelivered(pointId)
                .onSuccess { route ->
                    _state.update { s -> s.copy(activeRoutes = s.activeRoutes.map { if (it.id == route.id) route else it }) }
                }
                .onFailure { e -> _state.update { it.copy(error = e.message) } }
        }
    }

    /** Takes a dispatched incoming transfer; the list is reloaded after. */
    fun onConfirmTransfer(transferId: String) {
        loadRoute(transferId)
    }
}
