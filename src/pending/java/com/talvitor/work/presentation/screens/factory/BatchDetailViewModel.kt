package com.talvitor.work.presentation.screens.factory

import app.screens2.BatchDetailUiState
import app.work.repository.BatchRepository
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class BatchDetailViewModel @Inject constructor(
    private val repo: BatchRepository
) : ViewModel() {

    /**
     * Exposed read-only through uiState, so only this ViewModel changes the batch detail state.
     */
    private val _state = MutableStateFlow(BatchDetailUiState(null, emptyList(), false, null))
    val uiState = _state.asStateFlow()
}
