package com.talvitor.work.presentation.screens.shift_history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.presentation.actions.loadHistoryCoroutine
import app.work.repository.SettingsStore
import app.work.repository.ShiftHistoryData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The installer's finished and running shifts, newest first (first page). */
class ShiftHistoryViewModel(val repository: SettingsStore) : ViewModel() {
    val loading = MutableStateFlow(false)
    val error = MutableStateFlow<String?>(null)
    val history = MutableStateFlow<List<ShiftHistoryData>>(emptyList())

    init {
        load()
    }

    fun load() {
        viewModelScope.launch { loadHistoryCoroutine(this@ShiftHistoryViewModel) }
    }

    /** Net minutes as "Xч Yм"; a dash when unknown. Example: 125 gives "2ч 5м". */
    fun formatDuration(minutes: Int?): String {
        if (minutes == null) return "—"
        val h = minutes / 60
        val m = minutes % 60
        return if (h > 0) "${h}ч ${m}м" else "${m}м"
    }
}
