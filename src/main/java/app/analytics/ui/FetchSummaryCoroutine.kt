/*
 * Loads the summary for a period and stores it as ready or failure, unless the period changed
 * while it was loading.
 */
package app.analytics.ui

import com.talvitor.work.presentation.screens.curator.insights.CuratorInsightsViewModel
import kotlinx.coroutines.flow.update

suspend fun CuratorInsightsViewModel.fetchSummary(period: QueryParams) {
    val result = repository.sendReportUpdate(period.query, null, null)
    // The period changed while loading: this summary is stale.
    if (period != mutableState.value.period) return
    // Both outcomes are stored only after the period check, so a stale failure is discarded as
    // well.
    result
        .onSuccess { fields ->
            mutableState.update { state ->
                state.copy(summary = ReadyState(fields.summary, fields.note))
            }
        }
        .onFailure { error ->
            mutableState.update { state ->
                state.copy(summary = FailureInfo(error.message ?: "Сводка не пришла"))
            }
        }
}
