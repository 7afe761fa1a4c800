/*
 * Shows the API call and error counters from the UI state side by side in one row.
 */
package app.debug.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.keyValueRow

/**
 * Reading requestStats.value during composition makes the row recompose when the state object is
 * replaced.
 */
internal class RequestStatsContent(private val requestStats: MutableState<DebugSettingsUiState>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Each cell takes weight 1f, so the two cells split the width left after the 8dp gap
        // equally.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            keyValueRow(
                Modifier.weight(1f),
                label = "Запросов",
                value = requestStats.value.totalApiCalls.toString(),
            )
            keyValueRow(
                Modifier.weight(1f),
                label = "Ошибок",
                value = requestStats.value.totalApiErrors.toString(),
            )
        }
    }
}
