/*
 * Backs the batch creation screen. A LoadBatchesJob runs once at construction, and a
 * CreateBatchJob runs for each create call. Each job is given this view model, so it can reach the
 * three repositories and the public mutable state, which the screen reads through the read-only
 * uiState.
 */
package com.talvitor.work.presentation.screens.factory

import app.screens2.BatchCreateUiState
import app.screens2.CreateBatchJob
import app.screens2.LoadBatchesJob
import com.talvitor.work.data.models.BatchCreateRequest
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
    val repo: BatchRepository,
    val productionRepo: ProductionRepository,
    val objectsRepo: TaggedCall
) : ViewModel() {

    val state = MutableStateFlow(BatchCreateUiState())
    val uiState = state.asStateFlow()

    init {
        viewModelScope.launch { LoadBatchesJob(this@BatchCreateViewModel)() }
    }

    fun create(request: BatchCreateRequest) {
        viewModelScope.launch { CreateBatchJob(this@BatchCreateViewModel, request)() }
    }
}
