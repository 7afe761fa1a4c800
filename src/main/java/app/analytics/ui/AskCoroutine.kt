/*
 * Fetches an answer for one chat entry and passes the result, with the entry's id, to
 * updateQuestionPeriod.
 */
package app.analytics.ui

import com.talvitor.work.presentation.screens.curator.insights.CuratorInsightsViewModel
import kotlinx.coroutines.flow.update

suspend fun CuratorInsightsViewModel.ask(
    entry: ChatEntry,
    id: Long,
) {
    repository.loadReport(entry.question, entry.period.value)
        .onSuccess { payload -> updateQuestionPeriod(id, AnsweredState(payload)) }
        .onFailure { error ->
            updateQuestionPeriod(id, AskFailedState(error.message ?: "Ответ не пришёл"))
        }
    // Runs after either outcome, so asking is cleared whether the report loaded or failed.
    mutableState.update { it.copy(asking = false) }
}
