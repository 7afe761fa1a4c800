package com.talvitor.work.presentation.screens.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import repository.ProductionRepository
import app.screens2.BrigadeState

@HiltViewModel
class SeniorWorkerIdleViewModel @Inject constructor(
    private val repo: ProductionRepository
) : ViewModel() {

    private val mutableState = MutableStateFlow(BrigadeState())
    val state: StateFlow<BrigadeState> = mutableState.asStateFlow()

    /**
     * Each emitted idle change triggers a silent reload of the brigade.
     */
    init { load(); startIdlePolling() }

    private fun load(silentRefresh: Boolean = false) {
        viewModelScope.launch {
            // A silent refresh shows no spinner and keeps the current error until its own result
            // arrives.
            if (!silentRefresh) {
                mutableState.value = mutableState.value.copy(isLoading = true, error = null)
            }
            val result = repo.getMyBrigade()
            // On failure the last brigade is kept. The error reflects only the latest result, so a
            // successful refresh clears it.
            mutableState.value = mutableState.value.copy(
                isLoading = false,
                brigade = result.getOrNull() ?: mutableState.value.brigade,
                error = result.exceptionOrNull()?.message
            )
        }
    }

    private fun startIdlePolling() {
        viewModelScope.launch {
            // Collects until the ViewModel's scope is cancelled.
            repo.observeIdleChanges().collect { load(silentRefresh = true) }
        }
    }
}
