/*
 * Prepares and sends one kit, whose id comes from the navigation arguments, to a site object with
 * a driver. Two init blocks start two coroutines: one loads the kit and seeds the item selection
 * and quantities, and the other loads site objects and drivers for the pickers. The user fills in
 * driver, site, note, items and quantities. submitDispatch then runs a preview check and the
 * dispatch in one job, resets the form on success and reloads the kit. All writes go through
 * MutableStateFlow.update on the single _state flow, which is public and also reachable under two
 * internal names.
 */
package com.talvitor.work.presentation.screens.toolkits

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.work.repository.ToolKitRepository
import app.toolkit.ToolKitDispatchUiState

@HiltViewModel
class ToolKitDispatchViewModel @Inject constructor(
    internal val repository: ToolKitRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * checkNotNull throws IllegalStateException when the route has no kitId.
     */
    internal val kitId: String = checkNotNull(savedStateHandle["kitId"])
    /**
     * Holds the running submit so that a second submit can see it is still active.
     */
    private var dispatchJob: Job? = null

    val _state = MutableStateFlow(
        ToolKitDispatchUiState(
            null, false, false, null, null, null, null, null, null, 1, emptySet(), emptyMap(), null, false,
        ),
    )
    val state: StateFlow<ToolKitDispatchUiState> = _state.asStateFlow()

    /** The state as the first-commit steps write it. */
    internal val mutableUiState get() = _state
    internal val mutableState get() = _state

    init {
        viewModelScope.launch {
            repository.getKit(kitId)
                .onSuccess { kit ->
                    _state.update {
                        // Only a kit with isKit set starts with its not-yet-returned items
                        // selected. Otherwise the selection starts empty, and the submit sends an
                        // empty selection as null.
                        val selectedIds = if (kit.isKit) {
                            kit.items.filter { !it.isReturned }.map { it.id }.toSet()
                        } else emptySet()
                        // max(1.0, q) followed by coerceAtMost(q) ends at q itself. For example,
                        // 0.5 goes to 1.0 and is capped back to 0.5, and 3.0 stays 3.0, so each
                        // item starts at its own quantity.
                        val quantities = kit.items.associate {
                            it.id to max(1.0, it.quantity).coerceAtMost(it.quantity)
                        }
                        it.copy(kit = kit, selectedItemIds = selectedIds, quantities = quantities, error = null)
                    }
                }
                .onFailure { error ->
                    _state.update { it.copy(error = error.message ?: "Не удалось загрузить комплект", kit = null) }
                }
        }
    }

    /**
     * Init blocks run in declaration order, but the two coroutines proceed independently, so the
     * kit and the options can arrive in either order.
     */
    init {
        viewModelScope.launch {
            _state.update { it.copy(loadingOptions = true) }
            // Sites and drivers load one after the other, and each falls back to an empty list on
            // failure.
            val sites = repository.loadSiteObjects()
            val drivers = repository.loadDrivers()
            _state.update {
                // The error shown is the sites failure if there is one, else the drivers failure,
                // else the error already in state. A successful options load therefore does not
                // wipe a kit load error.
                it.copy(loadingOptions = false, siteObjects = sites.getOrDefault(emptyList()), drivers = drivers.getOrDefault(emptyList()),
                    error = (sites.exceptionOrNull() ?: drivers.exceptionOrNull())?.message ?: it.error)
            }
        }
    }

    fun setDriver(driverId: String) = _state.update { it.copy(driverId = driverId) }

    fun setSite(siteId: String) = _state.update { it.copy(siteId = siteId) }

    fun setNote(note: String) = _state.update { it.copy(note = note) }

    fun toggleItem(itemId: String) = _state.update {
        it.copy(selectedItemIds = if (itemId in it.selectedItemIds) it.selectedItemIds - itemId else it.selectedItemIds + itemId)
    }

    /** The quantities follow the number of teams: each item's per-team quantity times the teams. */
    fun recalculate() = _state.update { s ->
        val items = s.kit?.items.orEmpty()
        // Map plus replaces entries only for items that have a quantityPerTeam; items without one
        // keep their current quantity. For example, 2 per team with teamCount 3 becomes 6.
        s.copy(quantities = s.quantities + items.filter { it.quantityPerTeam != null }.associate { it.id to it.quantityPerTeam!! * s.teamCount })
    }

    fun submitDispatch() {
        val current = _state.value
        // With no driver or no site chosen, the submit does nothing and shows no message.
        val driverId = current.driverId ?: return
        val siteId = current.siteId ?: return

        // A submit while a preview or dispatch from the previous one is still running is ignored.
        if (dispatchJob?.isActive == true) return
        // The job is null or finished at this point, and cancelling a finished job has no effect.
        dispatchJob?.cancel()
        dispatchJob = viewModelScope.launch {
            // current was read before launch, so everything sent below is the form as it stood
            // when submit was called.
            _state.update { it.copy(processing = true, error = null, message = null) }

            // An empty selection is sent as null, and the quantities are sent as a new map with
            // the same entries.
            repository.previewDispatch(
                kitId = kitId,
                driverId = driverId,
                siteId = siteId,
                selectedItemIds = current.selectedItemIds.toList().ifEmpty { null },
                quantities = current.quantities.mapValues { it.value },
            )
                .onSuccess { preview ->
                    if (preview.validation.hasErrors) {
                        // Validation errors are joined with a semicolon and a space, so errors A
                        // and B show as A; B, and the dispatch is not attempted.
                        _state.update {
                            it.copy(
                                processing = false,
                                error = preview.validation.errors.joinToString("; ") { itError -> itError.uiMessage },
                            )
                        }
                        return@onSuccess
                    }

                    // The idempotency key includes the current time in milliseconds, so each
                    // submit that reaches this point sends a different key.
                    repository.dispatchTool(
                        kitId = kitId,
                        toObjectId = siteId,
                        driverId = driverId,
                        orderIdempotencyKey = "mobile-web-parity-${System.currentTimeMillis()}",
                        note = current.note?.ifBlank { null },
                        photoUrl = current.photoUri,
                        selectedItemIds = current.selectedItemIds.toList().ifEmpty { null },
                        quantities = current.quantities.mapValues { it.value },
                    )
                        .onSuccess { batch ->
                            _state.update {
                                // Success clears the chosen driver, site, note, items and photo
                                // fields but keeps quantities, and it records the new batch id in
                                // lastBatchId.
                                it.copy(
                                    processing = false,
                                    error = null,
                                    message = "Комплект отправлен",
                                    selectedItemIds = emptySet(),
                                    driverId = null,
                                    siteId = null,
                                    note = null,
                                    pendingPhotoUrl = null,
                                    fetchedPhotoUrl = null,
                                    lastBatchId = batch.id,
                                )
                            }
                            // Reloads the kit to show what was sent. If this reload fails, the
                            // failure is ignored and the old kit stays.
                            repository.getKit(kitId).onSuccess { kit ->
                                _state.update { it.copy(kit = kit) }
                            }
                        }
                        .onFailure { error ->
                            _state.update {
                                // A failed dispatch leaves the form as filled, so it can be sent
                                // again.
                                it.copy(
                                    processing = false,
                                    error = error.message ?: "Не удалось создать отправку",
                                    message = null,
                                )
                            }
                        }
                }
                .onFailure { error ->
                    _state.update {
                        // A failed preview sends nothing and leaves the form as filled.
                        it.copy(
                            processing = false,
                            error = error.message ?: "Не удалось создать предпросмотр",
                            message = null,
                        )
                    }
                }
        }
    }
}
