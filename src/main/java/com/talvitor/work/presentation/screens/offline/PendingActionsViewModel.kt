package com.talvitor.work.presentation.screens.offline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.session.PreferencesStore
import app.sync.ContextHolder
import app.sync.PendingActionRepository

@HiltViewModel
class PendingActionsViewModel @Inject constructor(
    private val queue: PendingActionRepository,
    private val photoStorage: ContextHolder,
    private val prefs: PreferencesStore,
) : ViewModel() {

    /** The signed-in user's queued actions, oldest first. */
    val pendingState = queue.pendingActions.map { list -> list.filter { it.ownerUserId == prefs.currentUserId() } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    fun getPhotoStorageSummary(): String {
        val files = photoStorage.lazyValue.value.listFiles()
        val totalMb = files?.sumOf { it.length() }?.let { it / 1024.0 / 1024.0 } ?: 0.0
        val count = photoStorage.lazyValue.value.listFiles()?.size ?: 0
        return "Фото на диске: $count · ${"%.1f".format(totalMb)} МБ"
    }

    /** Sends the queue now (the stand-in or the network is back). */
    fun retryAction(id: Long) {
        viewModelScope.launch { queue.retryNow() }
    }

    fun removeAction(id: Long) {
        viewModelScope.launch { queue.removePendingAction(id) }
    }
}
