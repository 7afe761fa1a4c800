package com.talvitor.work.presentation.screens.offline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import pending.PendingStateFlow
import app.session.PreferencesStore
import app.sync.ContextHolder
import app.sync.PendingActionRepository

@HiltViewModel
class PendingActionsViewModel @Inject constructor(
    private val queue: PendingActionRepository,
    private val photoStorage: ContextHolder,
    private val prefs: PreferencesStore,
) : ViewModel() {

    val pendingState = PendingStateFlow(queue.pendingActions, this, 0)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    fun getPhotoStorageSummary(): String {
        val files = photoStorage.lazyValue.value.listFiles()
        val totalMb = files?.sumOf { it.length() }?.let { it / 1024.0 / 1024.0 } ?: 0.0
        val count = photoStorage.lazyValue.value.listFiles()?.size ?: 0
        return "Фото на диске: $count · ${"%.1f".format(totalMb)} МБ"
    }
}
