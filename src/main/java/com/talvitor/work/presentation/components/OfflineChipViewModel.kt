/*
 * Combines network connectivity with the pending action queue into one chip state made of the
 * status, the queue's size and a fixed zero.
 */
package com.talvitor.work.presentation.components

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import components.ConnectivityStatus
import components.OfflineChipState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import network.NetworkMonitor
import app.sync.PendingActionRepository

@HiltViewModel
class OfflineChipViewModel @Inject constructor(
    networkMonitor: NetworkMonitor,
    queue: PendingActionRepository,
) : ViewModel() {

    /**
     * Runs upstream only while collected and keeps it for 5 s after the last collector leaves, so
     * a quick return reuses it; until both sources emit, readers see ONLINE with zero counts.
     */
    val state: StateFlow<OfflineChipState> = networkMonitor.connectivity
        .combine(queue.pendingActions) { connectivity, pending ->
            OfflineChipState(connectivity, pending.size, 0)
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = OfflineChipState(ConnectivityStatus.ONLINE, 0, 0),
        )
}
