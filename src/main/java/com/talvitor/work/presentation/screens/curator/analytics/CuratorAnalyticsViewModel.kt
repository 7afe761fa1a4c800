package com.talvitor.work.presentation.screens.curator.analytics

import curator.analytics.ui.CuratorAnalyticsUiState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.work.repository.CuratorRepository2

@HiltViewModel
class CuratorAnalyticsViewModel @Inject constructor(
    private val curatorRepository: CuratorRepository2
) : ViewModel() {

    private val _state = MutableStateFlow(CuratorAnalyticsUiState(false, null, "week", emptyList()))
    val state: StateFlow<CuratorAnalyticsUiState> = _state.asStateFlow()

    init {
        // "week" matches the period in the initial state, so the first load agrees with the
        // selection shown.
        loadAnalytics("week")
    }

    fun loadAnalytics(period: String) {
        // Each call starts a separate load. After quick period changes, results can arrive in any
        // order.
        viewModelScope.launch {
            _state.value = _state.value.copy(isLoading = true, error = null, period = period)
            curatorRepository.getAnalytics(period)
                .onSuccess { r -> _state.value = _state.value.copy(isLoading = false, days = r.days) }
                .onFailure { e -> _state.value = _state.value.copy(isLoading = false, error = e.message ?: "Ошибка загрузки аналитики") }
        }
    }
}
