/*
 * Shows one batch with its status history and lets the user move it to a new status. load fetches
 * the batch, then its history, and merges both into one state. A status change sends the update
 * and, on success, calls load again.
 */
package com.talvitor.work.presentation.screens.factory

import app.screens2.BatchDetailUiState
import app.work.repository.BatchRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talvitor.work.data.models.Batch
import com.talvitor.work.data.models.BatchStatus
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class BatchDetailViewModel @Inject constructor(
    private val repo: BatchRepository
) : ViewModel() {

    private val _state = MutableStateFlow(BatchDetailUiState(null, emptyList(), false, null))
    val uiState = _state.asStateFlow()
    /** The state under the name the first-commit status change (ActionDispatcher 1) reads. */
    val state: kotlinx.coroutines.flow.StateFlow<BatchDetailUiState> get() = uiState

    /** Loads the batch and its status history. */
    suspend fun load(batchId: String) {
        _state.value = _state.value.copy(isLoading = true, error = null)
        val batch = repo.getBatch(batchId)
        val history = repo.getHistory(batchId)
        // Each part that failed keeps its previous value, and a batch failure's message takes
        // precedence over a history failure's. Example: the batch loads but the history fails, so
        // the new batch shows with the old history and the history error.
        _state.value = _state.value.copy(
            batch = batch.getOrNull() ?: _state.value.batch,
            history = history.getOrDefault(_state.value.history),
            isLoading = false,
            error = (batch.exceptionOrNull() ?: history.exceptionOrNull())?.message,
        )
    }

    fun onStatusClick(status: BatchStatus) {
        // A click before any batch has loaded does nothing.
        val batch = _state.value.batch ?: return
        viewModelScope.launch { changeBatchStatus(batch, status) }
    }

    /** Sends the new status; on success the batch and its history are loaded again. */
    suspend fun changeBatchStatus(batch: Batch, status: BatchStatus) {
        _state.value = _state.value.copy(isLoading = true, error = null)
        // The reload uses the id of the batch the server returns, not the one that was passed in.
        repo.updateStatus(batch.id.toString(), status, null).fold(
            onSuccess = { load(it.id.toString()) },
            onFailure = { _state.value = _state.value.copy(isLoading = false, error = it.message) },
        )
    }
}
