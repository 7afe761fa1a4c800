package com.talvitor.work.presentation.screens.offline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import app.navigation.ClearSyncedActionCoroutine
import app.navigation.RemoveActionCoroutine
import app.navigation.RetryFailedActionsCoroutine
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

    /** The queue and the preferences under the names the first-commit coroutines read. */
    internal val actionQueue: PendingActionRepository get() = queue
    internal val prefsManager: PreferencesStore get() = prefs

    /** Sends [id] again (the first-commit RemoveActionCoroutine: only the signed-in user's action). */
    fun retryAction(id: Long) {
        viewModelScope.launch { RemoveActionCoroutine(this@PendingActionsViewModel, id)(this) }
    }

    /** Deletes [id] (the first-commit ClearSyncedActionCoroutine: only the signed-in user's action). */
    fun removeAction(id: Long) {
        viewModelScope.launch { ClearSyncedActionCoroutine(this@PendingActionsViewModel, id)(this) }
    }

    /** Retries every failed action of the signed-in user (RetryFailedActionsCoroutine; PendingSyncAction). */
    suspend fun retryFailedActions() = coroutineScope { RetryFailedActionsCoroutine(this@PendingActionsViewModel)(this) }
}
