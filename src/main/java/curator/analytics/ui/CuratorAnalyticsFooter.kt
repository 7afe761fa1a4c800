/*
 * Shows a full-size lazy list holding one segmented row. Picking a segment writes the mode string
 * into the shared MutableState and then asks the view model to load analytics for that string.
 * Because the caller owns the state, the row reads the stored value again on recomposition and
 * shows the choice.
 */
package curator.analytics.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.presentation.screens.curator.analytics.CuratorAnalyticsViewModel

class CuratorAnalyticsFooter(
    private val scrollState: MutableState<String>,
    private val viewModel: CuratorAnalyticsViewModel
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            item {
                SegmentedRow(
                    selectedTab = scrollState.value,
                    onTabSelected = { modeStr ->
                        scrollState.value = modeStr
                        viewModel.loadAnalytics(modeStr)
                    }
                )
            }
        }
    }
}
