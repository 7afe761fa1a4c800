package com.talvitor.work.presentation.components

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.buttons.ScheduleState
import app.ui.buttons.incomingBatchesRefresh
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.work.repository.BatchRepository

/**
 * Holds the list of incoming batches for the incoming batches banner.
 */
@HiltViewModel
class IncomingBatchesViewModel @Inject constructor(
    internal val repo: BatchRepository,
) : ViewModel() {

    /**
     * Initial state: not refreshing, empty list and set, and a null field.
     */
    private val _state = MutableStateFlow(ScheduleState(false, emptyList(), null, emptySet<Any>()))
    val state: StateFlow<ScheduleState> = _state.asStateFlow()

    init {
        // Refresh immediately on open, then poll every 30 s.
        viewModelScope.launch {
            // Runs alongside the poll below, so the first read may land before this refresh
            // finishes. A failed refresh is ignored.
            runCatching { repo.refreshIncoming() }
        }
        viewModelScope.launch {
            _state.update { it.copy(isRefreshing = true, error = null) }
            try {
                while (true) {
                    try {
                        // Takes one snapshot per tick rather than collecting, so changes between
                        // ticks show only on the next poll.
                        val items = repo.observeIncoming().first()
                        _state.update {
                            it.copy(
                                isRefreshing = false,
                                incoming = items,
                                error = null,
                            )
                        }
                    } catch (e: Throwable) {
                        // On failure the previous incoming list is kept; only the error changes,
                        // and the message may be null.
                        _state.update {
                            it.copy(
                                isRefreshing = false,
                                error = e.message,
                            )
                        }
                    }
                    delay(30_000L)
                }
            } finally {
                // Runs when viewModelScope is cancelled, so the refreshing flag never stays true
                // after the loop ends.
                _state.update { it.copy(isRefreshing = false) }
            }
        }
    }

    /** The state as the card's steps write it. */
    internal val _uiState: MutableStateFlow<ScheduleState> get() = _state
    internal val mutableState: MutableStateFlow<ScheduleState> get() = _state

    /** Loads the incoming batches again; a silent load shows no spinner and drops a failure. */
    internal suspend fun loadBatches(silent: Boolean) = incomingBatchesRefresh(silent)

    /** The poll's refresh: a forced one runs silently, in the background. */
    suspend fun refresh(force: Boolean) = incomingBatchesRefresh(silent = force)

    /** Receives a delivered batch (it becomes installed), then loads the list again. */
    internal suspend fun receive(batchId: String) {
        _state.update { it.copy(busy = it.busy + batchId) }
        repo.receive(batchId)
            .onSuccess { loadBatches(false) }
            .onFailure { e -> _state.update { it.copy(error = e.message) } }
        _state.update { it.copy(busy = it.busy - batchId) }
    }
}
