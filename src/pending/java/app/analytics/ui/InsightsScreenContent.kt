/*
 * Lays out the insights screen inside a pull-to-refresh box and chooses its content from the facts
 * state: a loading indicator, an error with retry, or the facts list. Reads go through
 * uiState.value, so recomposition follows that State. Pulling runs action 1, which sets the
 * isRefreshing flag this box reads back. Retry runs action 2, which reloads without that flag.
 */
package app.analytics.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.talvitor.work.presentation.screens.curator.insights.CuratorInsightsViewModel

private class InsightsScreenContent(
    private val scrollState: LazyListState,
    private val viewModel: CuratorInsightsViewModel,
    private val uiState: State<InsightsUiState>) {
    @Composable
    private fun BoxScope.Content() {
        // Binding facts lets each branch read its own fields from the narrowed type.
        when (val facts = uiState.value.facts) {
            is LoadingStatus -> LoadingIndicator()
            is FactsErrorState -> ErrorState(
                message = facts.message,
                onRetry = InsightsActions(2, viewModel)
            )

            is FactsReadyState -> FactsList(
                scrollState,
                uiState.value,
                facts.facts,
                viewModel::setPeriod,
                viewModel::openPerson,
                viewModel::retrySummary,
                viewModel::retryQuestion
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(padding: PaddingValues) {
        // The trailing lambda runs in BoxScope, so the bare Content() call resolves to the private
        // extension, not back to this overload.
        PullToRefreshBox(
            isRefreshing = uiState.value.isRefreshing,
            onRefresh = InsightsActions(1, viewModel),
            modifier = Modifier.Companion.fillMaxSize().padding(padding),
        ) { Content() }
    }
}
