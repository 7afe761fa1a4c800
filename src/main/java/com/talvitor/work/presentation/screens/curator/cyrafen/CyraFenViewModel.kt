package com.talvitor.work.presentation.screens.curator.cyrafen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cyrafen.ui.CyraFenCallback
import app.cyrafen.ui.CyraFenState
import app.cyrafen.ui.loadShiftAudit
import app.cyrafen.ui.reopenShift
import app.remote.dto.AdminShiftDto
import app.remote.dto.EditShiftRequest
import app.work.repository.apiResult
import com.talvitor.work.data.remote.api.CuratorApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Screen state is uiState; the first-commit pieces (app.cyrafen.ui) write it through state/uiState.
 */
@HiltViewModel
class CyraFenViewModel @Inject constructor(
    internal val curatorApi: CuratorApi
) : ViewModel() {

    private val _state = MutableStateFlow(CyraFenState(emptyList(), false, false, null, null, null, null, null))
    val uiState: MutableStateFlow<CyraFenState> get() = _state
    internal val state: MutableStateFlow<CyraFenState> get() = _state


    fun selectUser(userId: String) {
        // The new selection is recorded, any old error cleared and loading marked at once, before
        // the launched work runs.
        _state.value = _state.value.copy(isLoading = true, error = null, userId = userId)
        viewModelScope.launch { loadShifts(userId) }
    }


    private suspend fun loadShifts(userId: String) {
        apiResult { curatorApi.getUserShifts(userId) }
            .onSuccess { r -> _state.value = _state.value.copy(isLoading = false, shifts = r.shifts) }
            .onFailure { e -> _state.value = _state.value.copy(isLoading = false, error = e.message ?: "Ошибка загрузки смен") }
    }

    /** Opens a shift for editing and loads its audit; null closes it. */
    fun selectShift(shift: AdminShiftDto?) {
        if (shift == null) {
            _state.value = _state.value.copy(selectedShift = null, audit = null)
            return
        }
        // The first-commit CyraFenCallback: kind 0 selects the shift, kind 1 loads its audit.
        CyraFenCallback(this, shift, 0)()
        CyraFenCallback(this, shift, 1)()
    }

    /** The first-commit loadShiftAudit: an empty audit and an error on failure. */
    internal suspend fun loadAudit(shiftId: String) = loadShiftAudit(this, shiftId)

    fun clearMessage() {
        _state.value = _state.value.copy(successMessage = null, error = null)
    }

    /** Sets the end of [shift] to [finishAt] (ISO time) with the curator's [reason]. */
    fun editShift(shift: AdminShiftDto, finishAt: String, reason: String) =
        process("Смена изменена") { apiResult { curatorApi.editShift(shift.id, EditShiftRequest(finishAt = finishAt, reason = reason)) } }

    /** The first-commit reopenShift: "Смена снова активна", then the user's shifts reload. */
    fun reopenShift(shift: AdminShiftDto, reason: String?) {
        _state.value = _state.value.copy(isProcessing = true, error = null)
        viewModelScope.launch { reopenShift(this@CyraFenViewModel, shift.id, reason.orEmpty()) }
    }

    /** Runs a change, then reloads the user's shifts (userId picks whose). */
    private fun process(done: String, call: suspend () -> Result<AdminShiftDto>) {
        _state.value = _state.value.copy(isProcessing = true, error = null)
        viewModelScope.launch {
            call()
                .onSuccess { _state.value = _state.value.copy(isProcessing = false, selectedShift = null, successMessage = done) }
                .onFailure { e -> _state.value = _state.value.copy(isProcessing = false, error = e.message ?: "Ошибка") }
            _state.value.userId?.let { loadShifts(it) }
        }
    }
}
