/*
 * Holds a BrigadeState flow for the senior worker's idle screen. It loads once at creation and
 * again, with silentRefresh set, each time the repository's idle-change flow emits. The actual
 * loading is handed to LoadBrigadeCoroutine together with this view model and the flag.
 */
package com.talvitor.work.presentation.screens.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.work.repository.ProductionRepository
import app.screens2.LoadBrigadeCoroutine
import app.screens2.BrigadeState

@HiltViewModel
class SeniorWorkerIdleViewModel @Inject constructor(
    internal val repo: ProductionRepository
) : ViewModel() {

    internal val mutableState = MutableStateFlow(BrigadeState())
    internal val state: StateFlow<BrigadeState> = mutableState.asStateFlow()

    /**
     * mutableState is declared above, so it already exists when the first load starts.
     */
    init { load(); startIdlePolling() }

    private fun load(silentRefresh: Boolean = false) {
        viewModelScope.launch {
            LoadBrigadeCoroutine(this@SeniorWorkerIdleViewModel, silentRefresh)
        }
    }

    private fun startIdlePolling() {
        viewModelScope.launch {
            // Each emission starts its own load coroutine; collection lasts until viewModelScope
            // is cancelled.
            repo.observeIdleChanges().collect { load(silentRefresh = true) }
        }
    }
}
