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
    fun act(action: suspend (ToolTransferRepository) -> Result<ToolTransferDto>) {
        _state.value = _state.value.copy(isActing = true, error = null, justChanged = false)
        viewModelScope.launch {
            action(repository)
                .onSuccess { t -> _state.value = _state.value.copy(transfer = t, isActing = false, justChanged = true) }
                .onFailure { e -> _state.value = _state.value.copy(isActing = false, error = e.message ?: "Не удалось выполнить действие") }
        }
    }

    fun accept(transferId: String) = act { it.accept(transferId) }

    fun reject(transferId: String, reason: String) = act { it.reject(transferId, reason) }
}
