/*
 * Shows the dashboard's photos awaiting review and today's reports side by side as two ProgressRow
 * tiles in one lazy-list item. It is built the same way as the people row, with different icons,
 * colours and counters.
 */
package coordinator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * Row with the pending photos and today's reports counters.
 */
@Composable
fun LazyItemScope.DashboardStatsItem(dashboard: com.talvitor.work.data.remote.dto.coordinator.CoordinatorDashboardDto) {
    // With weight(1f) on each tile, both get half of the width that is left after the 12 dp
    // spacing.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        ProgressRow(
            icon = app.ui.util.ComposeUiHelpers.hourglassEmptyIcon,
            label = "На проверке",
            value = "${dashboard.pendingPhotos}",
            color = AppColors.pendingColor,
            modifier = Modifier.weight(1f)
        )
        ProgressRow(
            icon = app.icons.AppIcons.reportsIcon(),
            label = "Отчёты",
            value = "${dashboard.reportsToday}",
            color = AppColors.reportsColor,
            modifier = Modifier.weight(1f)
        )
    }
}
