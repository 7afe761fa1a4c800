/*
 * Draws a row of two filter chips, week and month, spaced 8dp apart. Each chip is selected when
 * the state's period equals its string and gets a PeriodSelectAction with id 0 or 1 as its click
 * handler. It shows a check icon as its leading icon only while selected. A period of "week" or
 * "month" selects exactly one chip, and any other value selects none.
 */
package curator.analytics.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.presentation.screens.curator.analytics.CuratorAnalyticsViewModel
import kotlin.jvm.internal.Lambda

class PeriodChipsContent(val uiState: State<CuratorAnalyticsUiState>,
        val viewModel: CuratorAnalyticsViewModel) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int): Unit {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            FilterChip(
                    selected = uiState.value.period == "week",
                    onClick = PeriodSelectAction(viewModel, 0),
                    label = AnalyticsSingletons.WEEK_LABEL,
                    leadingIcon = if (uiState.value.period == "week") AnalyticsSingletons.TOOLBAR else null,
                )
            FilterChip(
                    selected = uiState.value.period == "month",
                    onClick = PeriodSelectAction(viewModel, 1),
                    label = AnalyticsSingletons.MONTH_LABEL,
                    leadingIcon = if (uiState.value.period == "month") AnalyticsSingletons.FALLBACK_TOOLBAR else null,
                )
        }
    }
}
