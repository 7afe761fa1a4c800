/*
 * Asks the repository one question for the current query, stores the answer or an error text under
 * the given request id, and then clears the asking flag.
 */
package app.analytics.ui

import com.talvitor.work.presentation.screens.curator.insights.CuratorInsightsViewModel
import kotlinx.coroutines.flow.update

internal class AskInsightsCoroutine(
    private val viewModel: CuratorInsightsViewModel,
    private val question: String,
    private val request: QueryParams,
    private val requestId: Long,
) {
    suspend operator fun invoke() {
        viewModel.repository.loadReport(question, request.query)
            .onSuccess { response ->
                viewModel.updateQuestionPeriod(
                    requestId,
                    AnsweredState(response = response),
                )
            }
            .onFailure { error ->
                viewModel.updateQuestionPeriod(
                    requestId,
                    AskFailedState(error.message ?: "Ответ не пришёл"),
                )
            }
        // Runs after either branch, so the asking flag ends false whether the load succeeded or
        // failed.
        viewModel.mutableState.update { it.copy(asking = false) }
    }
}
