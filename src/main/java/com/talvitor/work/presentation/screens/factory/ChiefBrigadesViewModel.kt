/*
 * Backs the chief's brigades screen. At construction it runs loadBrigadesCoroutine once with this
 * view model, which can reach the repository and the internal mutable state; the screen reads that
 * state through the read-only uiState.
 */
package com.talvitor.work.presentation.screens.factory

import app.screens2.ChiefBrigadesState
import app.screens2.loadBrigadesCoroutine
import app.work.repository.ProductionRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ChiefBrigadesViewModel @Inject constructor(
    internal val repo: ProductionRepository
) : ViewModel() {

    internal val state = MutableStateFlow(ChiefBrigadesState())
    val uiState = state.asStateFlow()

    init {
        viewModelScope.launch { loadBrigadesCoroutine(this@ChiefBrigadesViewModel) }
    }
}
