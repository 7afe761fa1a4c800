/*
 * Lists batches, optionally filtered by one status, and loads all of them at construction. Each
 * loadBatches call cancels the previous load, so only the newest filter's result reaches the
 * state.
 */
package com.talvitor.work.presentation.screens.factory

import app.screens2.BatchListUiState
import app.work.repository.BatchRepository
import com.talvitor.work.data.models.BatchStatus
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

@HiltViewModel
class BatchListViewModel @Inject constructor(
    private val repo: BatchRepository
) : ViewModel() {

    private val _state = MutableStateFlow(BatchListUiState(emptyList(), false, null, null))
    val uiState = _state.asStateFlow()
    /** The same state as a field, as the first-commit status sync (Java) reads it. */
    @JvmField val state: kotlinx.coroutines.flow.StateFlow<BatchListUiState> = uiState
    private var loadJob: Job? = null

    init {
        loadBatches(null)
    }

    fun loadBatches(status: BatchStatus?) {
        _state.value = _state.value.copy(isLoading = true, error = null, filter = status)
        // Without the cancel, a slow older request could finish last and show batches for a filter
        // that is no longer chosen.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val result = repo.getBatches(status)
            // ensureActive throws if the job was cancelled while the request ran. That drops a
            // result that came back just after a newer call started, instead of writing it.
            ensureActive()
            _state.value = result.fold(
                onSuccess = { _state.value.copy(batches = it, isLoading = false) },
                onFailure = { _state.value.copy(isLoading = false, error = it.message) },
            )
        }
    }
}
