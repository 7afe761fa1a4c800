package com.talvitor.work.presentation.screens.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.screens.State
import app.ui.screens.loadAiSettings
import app.ui.screens.setThreshold
import com.talvitor.work.data.remote.api.CuratorApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The curator's AI auto-approve threshold: loaded from the server, changed at once on screen and
 * rolled back when saving fails.
 */
class AiAutoApproveViewModel(val curatorApi: CuratorApi) : ViewModel() {
    val mutableSettings = MutableStateFlow(State())
    val uiState: StateFlow<State> = mutableSettings

    init {
        load()
    }

    fun load() {
        viewModelScope.launch { loadAiSettings(this@AiAutoApproveViewModel) }
    }

    fun setThreshold(value: Int) {
        val previous = mutableSettings.value.threshold
        if (value == previous || mutableSettings.value.saving) return
        mutableSettings.value = mutableSettings.value.copy(threshold = value, saving = true, error = null)
        viewModelScope.launch { setThreshold(this@AiAutoApproveViewModel, value, previous) }
    }
}
