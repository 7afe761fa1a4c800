/*
 * Loads the fact figures for one period. It marks state as loading and fetches through the
 * repository. It drops the result if the selected period changed in the meantime, otherwise writes
 * the facts or an error. Then it starts the summary fetch separately.
 */
package app.analytics.ui

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.curator.insights.CuratorInsightsViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class LoadFactsCoroutine(
    private val reset: Boolean,
    private val viewModel: CuratorInsightsViewModel,
    private val request: QueryParams,
) {
    suspend operator fun invoke() {
        // With reset true, the current facts stay in state while loading; the summary is set to
        // loading either way.
        if (!reset) viewModel.mutableState.update { it.copy(facts = LoadingStatus) }
        viewModel.mutableState.update { it.copy(summary = SessionLoading) }
        val result = viewModel.repository.sendReport(request.query, null, null)
        // Another period was selected while loading: drop this result
        if (request !== viewModel.mutableState.value.period) return
        result
            .onSuccess { facts ->
                viewModel.mutableState.update { it.copy(facts = FactsReadyState(facts), isRefreshing = false) }
            }
            .onFailure { error ->
                viewModel.mutableState.update {
                    it.copy(
                        facts = FactsErrorState(error.message ?: "Не удалось загрузить числа"),
                        isRefreshing = false,
                    )
                }
            }
        // Launched rather than awaited, so invoke returns before the summary arrives.
        viewModel.viewModelScope.launch { viewModel.fetchSummary(request) }
    }
}
