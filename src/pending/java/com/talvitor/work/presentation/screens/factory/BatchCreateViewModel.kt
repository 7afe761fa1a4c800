package com.talvitor.work.presentation.screens.factory

import app.screens2.BatchCreateUiState
import app.work.repository.BatchRepository
import app.work.repository.ProductionRepository
import app.work.repository.TaggedCall
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BatchCreateViewModel @Inject constructor(
    private val repo: BatchRepository,
    private val productionRepo: ProductionRepository,
    private val objectsRepo: TaggedCall
) : ViewModel() {

    /**
     * Starts from the BatchCreateUiState defaults.
     */
    private val _state = MutableStateFlow(BatchCreateUiState())
    val uiState = _state.asStateFlow()

    init {
        // Runs on creation in viewModelScope and is cancelled when the ViewModel is cleared.
        viewModelScope.launch { }
    }
}
