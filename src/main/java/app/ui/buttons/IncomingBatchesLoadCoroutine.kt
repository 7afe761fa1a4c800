/*
 * Adds the id to the busy set, fetches its batches, and on success starts a visible list refresh.
 * On failure it records the error, then removes the id from busy.
 */
package app.ui.buttons

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.components.IncomingBatchesViewModel
import kotlinx.coroutines.launch

private suspend fun IncomingBatchesViewModel.incomingBatchesLoad(id: String) {
    val s = _uiState.value
    _uiState.value = s.copy(busy = s.busy + id)
    repo.fetchBatches(id)
        .onSuccess {
            // The refresh runs in a separate coroutine, so busy is cleared before the refreshed
            // list arrives.
            viewModelScope.launch {
                this@incomingBatchesLoad.incomingBatchesRefresh(false)
            }
        }
        .onFailure { e ->
            _uiState.value = _uiState.value.copy(error = e.message)
        }
    _uiState.value = _uiState.value.copy(busy = _uiState.value.busy - id)
}
