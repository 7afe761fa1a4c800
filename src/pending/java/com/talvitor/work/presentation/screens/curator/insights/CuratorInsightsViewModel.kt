package com.talvitor.work.presentation.screens.curator.insights

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import insights.AskState
import insights.InsightsUiState
import app.analytics.ui.LoadFactsCoroutine
import insights.LoadingStatus
import insights.QueryParams
import app.analytics.ui.SessionLoading
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.work.repository.InsightsRepository

@HiltViewModel
class CuratorInsightsViewModel @Inject constructor(
    private val repository: InsightsRepository
) : ViewModel() {

    private val _state: MutableStateFlow<InsightsUiState> = MutableStateFlow(
        InsightsUiState(QueryParams.WEEK, LoadingStatus, SessionLoading, false, null, emptyList(), false)
    )
    var lastUpdated: Long = 0L
    val state: StateFlow<InsightsUiState> = _state.asStateFlow()

    init {
        // The period is read once, before the launch, so the first load always uses the initial
        // WEEK value.
        val period = _state.value.period
        viewModelScope.launch {
            LoadFactsCoroutine(
                insightsRepository = repository,
                _state = _state,
                period = period,
                forceRefresh = false
            ).loadFacts()
        }
    }

    /**
     * This sets askState on the chat message with this id and leaves the others unchanged. An
     * unknown id leaves the chat as it was.
     */
    fun updateQuestionPeriod(id: Long, status: AskState) {
        // update retries on contention, so this write is not lost if a load job changes _state at
        // the same moment.
        _state.update { state ->
            state.copy(
                chat = state.chat.map { msg ->
                    if (msg.id == id) msg.copy(askState = status) else msg
                }
            )
        }
    }
}
