package com.talvitor.work.presentation.screens.tools

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.work.repository.ToolTransferRepository
import app.tools.ui2.DetailState
import com.talvitor.work.data.remote.dto.tool_transfer.ToolTransferDto

@HiltViewModel
class ToolTransferDetailViewModel @Inject constructor(
    val repository: ToolTransferRepository
) : ViewModel() {

    /**
     * The state starts empty and not loading.
     */
    private val _state = MutableStateFlow(DetailState(null, false, false, null, false))
    val state: StateFlow<DetailState> = _state.asStateFlow()

    /** The state under the names the first-commit steps write it by. */
    internal val mutableState get() = _state
    internal val _uiState get() = _state
    internal val _mutableState get() = _state

    /**
     * The transfer id is passed in rather than read from navigation arguments, so the screen must
     * call this method.
     */
    fun loadTransfer(transferId: String) {
        viewModelScope.launch {
            _state.value = _state.value.copy(isLoading = true, error = null)
            repository.getTransfer(transferId)
                .onSuccess { t -> _state.value = _state.value.copy(transfer = t, isLoading = false) }
                .onFailure { e -> _state.value = _state.value.copy(isLoading = false, error = e.message ?: "Не удалось загрузить передачу") }
        }
    }

    /** Runs one action on the transfer (accept, reject, a return step) and shows the transfer it gives back. */
    fun act(onDone: () -> Unit = {}, action: suspend (ToolTransferRepository) -> Result<ToolTransferDto>) {
        _state.value = _state.value.copy(isActing = true, error = null, justChanged = false)
        viewModelScope.launch {
            action(repository)
                .onSuccess { t -> _state.value = _state.value.copy(transfer = t, isActing = false, justChanged = true); onDone() }
                .onFailure { e -> _state.value = _state.value.copy(isActing = false, error = e.message ?: "Не удалось выполнить действие") }
        }
    }

    fun accept(transferId: String) = act { it.accept(transferId) }

    fun reject(transferId: String, reason: String) = act { it.reject(transferId, reason) }

    /** The receiver's yes to the transfer, with a note. */
    fun submit(transferId: String, reason: String) = act { it.transfer(transferId, "accept", reason) }

    /** The receiver's no: the transfer goes back with [reason]. */
    fun handover(transferId: String, reason: String) = act { it.transfer(transferId, "reject", reason) }

    /** The driver's step of a return with its photo: the pickup at the site, or the delivery at the warehouse once picked up. */
    fun confirmTransfer(transferId: String, photoUrl: String, comment: String?, onDone: () -> Unit) = act(onDone) {
        if ("return_deliver" in _state.value.transfer?.actions.orEmpty()) it.returnDeliver(transferId, photoUrl, comment)
        else it.returnPickup(transferId, photoUrl, comment)
    }

    /** Accepts the transfer, or its return when that is what waits; the photo and the counted [count] are optional. */
    fun acceptTransfer(transferId: String, comment: String?, photoUrl: String?, count: Int? = null, onDone: () -> Unit) = act(onDone) {
        if ("return_accept" in _state.value.transfer?.actions.orEmpty()) it.acceptReturn(transferId, comment, photoUrl, count) else it.accept(transferId, comment, photoUrl, count)
    }

    /** The driver's delivery of a return at the warehouse, with its photo; [onDone] once it went through. */
    fun confirmDelivery(transferId: String, photoUrl: String, onDone: () -> Unit) = act(onDone) { it.returnDeliver(transferId, photoUrl, null) }

    /** The driver's pickup of a return at the site, with its photo and comment (blank: none). */
    fun confirmPickup(transferId: String, photoUrl: String, comment: String) = act { it.returnPickup(transferId, photoUrl, comment.ifBlank { null }) }
}
