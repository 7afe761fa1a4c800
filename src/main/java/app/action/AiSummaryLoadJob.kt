/*
 * Loads the AI daily summary via the view model's aiRepository into its shared mutableState: the
 * loading flag goes on and the old error is cleared, then either the response or an error message
 * is stored.
 */
package app.action

import app.ai.fetchAiSummary
import com.talvitor.work.data.models.AiDailySummaryResponse
import com.talvitor.work.presentation.screens.curator.ai.AiDashboardViewModel

class AiSummaryLoadJob(
    private val viewModel: AiDashboardViewModel,
    private val forceRefresh: Boolean,
) {
    suspend fun run() {
        val d = viewModel.mutableState
        d.value = d.value.copy(aiSummaryLoading = true, aiSummaryError = null)
        // On failure the earlier aiSummary stays in place; only the loading flag and the error
        // change.
        viewModel.aiRepository.fetchAiSummary(forceRefresh).fold({ resp: AiDailySummaryResponse ->
            d.value = d.value.copy(
                aiSummary = resp,
                aiSummaryLoading = false,
            )
        }, { e: Throwable ->
            d.value = d.value.copy(
                aiSummaryLoading = false,
                aiSummaryError = e.message ?: "AI-сводка недоступна",
            )
        })
    }
}
