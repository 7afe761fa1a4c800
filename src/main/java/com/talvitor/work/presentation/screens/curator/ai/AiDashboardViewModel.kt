package com.talvitor.work.presentation.screens.curator.ai

import app.action.AiDashboardUiState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talvitor.work.data.remote.api.CuratorApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.work.repository.AiRepository
import app.work.repository.apiResult
import app.work.repository.CuratorRepository2

@HiltViewModel
class AiDashboardViewModel @Inject constructor(
    private val curatorApi: CuratorApi,
    private val aiRepository: AiRepository,
    private val curatorRepository: CuratorRepository2
) : ViewModel() {

    /**
     * The positional defaults are the state before any load finishes. Every job below writes to
     * this same flow.
     */
    private val _state = MutableStateFlow(
        AiDashboardUiState(
            "today", false, false, null, 0, 0, 0, 0.0, emptyMap(), emptyList(),
            null, false, null, emptyList(), false, null
        )
    )
    val state: StateFlow<AiDashboardUiState> = _state.asStateFlow()

    /**
     * The three loads run as separate coroutines, so they can finish in any order. Each job writes
     * its own part of the shared _state.
     */
    init {
        loadSummary()
        refresh(false)
        loadTrends()
    }

    /**
     * Each call launches a new job without cancelling earlier ones. init passes force = false.
     */
    fun refresh(force: Boolean) {
        viewModelScope.launch {
            _state.value = _state.value.copy(aiSummaryLoading = true, aiSummaryError = null)
            aiRepository.fetchAiSummary(force)
                .onSuccess { _state.value = _state.value.copy(aiSummary = it, aiSummaryLoading = false) }
                .onFailure { _state.value = _state.value.copy(aiSummaryLoading = false, aiSummaryError = it.message ?: "AI-сводка недоступна") }
        }
    }

    fun loadSummary() {
        viewModelScope.launch {
            _state.value = _state.value.copy(isLoading = true, error = null)
            apiResult { curatorApi.getAiDashboard(_state.value.period) }
                .onSuccess { r ->
                    _state.value = _state.value.copy(
                        isLoading = false, loaded = true, totalAnalyzed = r.totalAnalyzed, autoApproved = r.autoApproved,
                        needsAttention = r.needsAttention, avgScore = r.avgScore, categoryCounts = r.categoryCounts, problemInstallers = r.problemInstallers,
                    )
                }
                .onFailure { _state.value = _state.value.copy(isLoading = false, error = it.message ?: "Нет связи с сервером") }
        }
    }

    fun loadTrends() {
        viewModelScope.launch {
            // The worst photos: those with an AI score, lowest first, at most 20.
            _state.value = _state.value.copy(worstPhotosLoading = true, worstPhotosError = null)
            curatorRepository.fetchPhotos("all")
                .onSuccess { photos -> _state.value = _state.value.copy(worstPhotos = photos.filter { it.aiScore != null }.sortedBy { it.aiScore }.take(20), worstPhotosLoading = false) }
                .onFailure { _state.value = _state.value.copy(worstPhotosLoading = false, worstPhotosError = it.message ?: "Ошибка загрузки") }
        }
    }

}
