/*
 * Loads the pending delivery requests and the drivers once when created, then turns a drafted list
 * of points into a route for one driver. createRoute checks the driver and the points first and
 * publishes an Error without any network call; otherwise it raises the saving flag, maps each
 * draft point to a request point, calls the repository and publishes Success with the new route's
 * id or an Error. Load failures and route outcomes share mutableError, so the screen reads both
 * from one flow.
 */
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

    /**
     * Creates a route of the drafted [points] for driver [driverId] (the route summary's button);
     * [expanded] and [selected] are the summary's two switches, which the request does not carry.
     * The outcome is published through mutableError, as createRoute's.
     */
    fun createRoute(points: List<app.driver.ui.DraftPoint>, driverId: String?, expanded: Boolean, selected: Boolean) {
        // The driver check runs first, so with a blank driver and no points only the driver
        // message is shown.
        when {
            driverId.isNullOrBlank() -> mutableError.value = Error("Выберите водителя")
            points.isEmpty() -> mutableError.value = Error("Добавьте хотя бы одну точку")
            else -> viewModelScope.launch {
                mutableSaving.value = true
                // seq is 1-based in list order, so three points get 1, 2 and 3. Blank text fields
                // become null, and coordinates that do not parse as numbers become null. Notes
                // join contact name, phone and free notes with " · ": name "Ivan" and notes "gate
                // 2" give "Контакт: Ivan · gate 2", and all three blank give null.
                val apiPoints = points.mapIndexed { index, point ->
                    com.talvitor.work.data.remote.dto.driver.RoutePointIn(
                        seq = index + 1,
                        pointType = point.pointType,
                        address = point.address.trim(),
                        scheduledTime = point.scheduledTime.trim().ifEmpty { null },
                        latitude = point.latitude.toDoubleOrNull(),
                        longitude = point.longitude.toDoubleOrNull(),
                        cargo = point.cargo.trim().ifEmpty { null },
                        notes = listOfNotNull(
                            point.contactName.trim().takeIf(String::isNotEmpty)?.let { "Контакт: $it" },
                            point.contactPhone.trim().takeIf(String::isNotEmpty)?.let { "Тел: $it" },
                            point.notes.trim().takeIf(String::isNotEmpty),
                        ).joinToString(" · ").ifEmpty { null },
                    )
                }
                // The saving flag is cleared after either outcome.
                logistRepo.createRouteFromPoints(driverId, apiPoints)
                    .onSuccess { mutableError.value = app.driver.ui.Success(it.id) }
                    .onFailure { mutableError.value = Error(it.message ?: "Ошибка создания маршрута") }
                mutableSaving.value = false
            }
        }
    }

    init {
        viewModelScope.launch {
            try {
                // getOrThrow turns a failed result into an exception, so both loads land in the
                // one catch, and a failed request load means the drivers are not fetched.
                _state.value = logistRepo.fetchStatus("pending").getOrThrow()
                _drivers.value = logistRepo.fetchSummary().getOrThrow()
            } catch (e: Exception) {
                mutableError.value = Error(e.message ?: "Ошибка загрузки")
            }
        }
    }
}
