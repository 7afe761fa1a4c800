/*
 * Drives the curator insights screen. It loads the facts for a period on creation and on each
 * period change, and keeps a chat of questions whose answers arrive later. Each question gets a
 * chat entry with an id before its coroutine starts. AskInsightsCoroutine receives the view model
 * and that id, and updateQuestionPeriod rewrites the matching entry's status. The jobs change the
 * single state flow through mutableState.
 */
package com.talvitor.work.presentation.screens.curator.insights

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.analytics.ui.AskState
import app.analytics.ui.InsightsUiState
import app.analytics.ui.AskInsightsCoroutine
import app.analytics.ui.Asking
import app.analytics.ui.ChatEntry
import app.analytics.ui.LoadFactsCoroutine
import app.analytics.ui.LoadingStatus
import app.analytics.ui.QueryParams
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
    internal val repository: InsightsRepository
) : ViewModel() {

    /**
     * Starts on the WEEK period, with facts and session both loading, not asking, and an empty
     * chat.
     */
    private val _state: MutableStateFlow<InsightsUiState> = MutableStateFlow(
        InsightsUiState(QueryParams.WEEK, LoadingStatus, SessionLoading, false, null, emptyList(), false)
    )
    internal val mutableState get() = _state
    var lastUpdated: Long = 0L
    val state: StateFlow<InsightsUiState> = _state.asStateFlow()

    init {
        val period = _state.value.period
        // The period is read before launching, so this first load uses the initial period, WEEK.
        viewModelScope.launch {
            LoadFactsCoroutine(false, this@CuratorInsightsViewModel, period)()
        }
    }

    fun updateQuestionPeriod(id: Long, status: AskState) {
        // update applies the change atomically, so two answers landing at once don't overwrite
        // each other's edits. Only the entry with a matching id changes, and an unknown id leaves
        // the chat as it was.
        _state.update { state ->
            state.copy(
                chat = state.chat.map { msg ->
                    if (msg.id == id) msg.copy(status = status) else msg
                }
            )
        }
    }

    fun selectPeriod(period: QueryParams) {
        // The period is stored before the load starts, so the screen shows the new period at once.
        _state.update { it.copy(period = period) }
        viewModelScope.launch { LoadFactsCoroutine(false, this@CuratorInsightsViewModel, period)() }
    }

    /** Asks the server a question about the period's data; the answer lands on the question's chat line. */
    fun ask(question: String) {
        val text = question.trim()
        if (text.isEmpty()) return
        // The nanoTime value is the entry's id, the key updateQuestionPeriod matches on.
        val id = System.nanoTime()
        // Captured now, so the question stays tied to this period even if another is selected
        // before the answer.
        val period = _state.value.period
        // The entry is added with status Asking before the job launches, so its id is already in
        // the chat when the answer arrives.
        _state.update { it.copy(asking = true, chat = it.chat + ChatEntry(id, text, period, Asking)) }
        viewModelScope.launch { AskInsightsCoroutine(this@CuratorInsightsViewModel, text, period, id)() }
    }
}
