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
import app.screens2.SeniorWorkerUiState

@HiltViewModel
class SeniorWorkerViewModel @Inject constructor(
    private val repo: ProductionRepository
) : ViewModel() {
    private val mutableState = MutableStateFlow(SeniorWorkerUiState(null, null, emptyList(), emptyList(), false))
    val state: StateFlow<SeniorWorkerUiState> = mutableState.asStateFlow()

    // Incremented on every reload; results of older requests are dropped
    private var requestId = 0

    init {
        reload()
    }

    fun reload() {
        // The id is taken before launching, so a later reload makes this request stale.
        val currentRequest = ++requestId

        viewModelScope.launch {
            // The error field is not touched here.
            mutableState.value = mutableState.value.copy(isLoading = true)
            val brigadesResult = repo.getMyBrigades()
            // A stale request returns without clearing isLoading; the newer request clears it.
            if (currentRequest != requestId) return@launch
            mutableState.value = mutableState.value.copy(
                isLoading = false,
                brigades = brigadesResult.getOrDefault(emptyList())
            )
        }
    }
}
