/*
 * Shows the dashboard's foremen and installers totals side by side as two ProgressRow tiles in one
 * lazy-list item. Each count is read from the dashboard DTO and turned into plain text for the
 * value.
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
import app.tools.ui.BatchDetailScreen

/**
 * Row with the foremen and installers counters.
 */
@Composable
fun LazyItemScope.DashboardPeopleItem(dashboard: com.talvitor.work.data.remote.dto.coordinator.CoordinatorDashboardDto) {
    // Both tiles use weight(1f), so they share the row's width equally after the 12 dp gap between
    // them.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        ProgressRow(
            icon = BatchDetailScreen.foremenIcon(),
            label = "Бригадиры",
            value = "${dashboard.totalForemen}",
            color = AppColors.accentColor,
            modifier = Modifier.weight(1f)
        )
        ProgressRow(
            icon = app.icons.AppIcons.installersIcon(),
            label = "Монтажники",
            value = "${dashboard.totalInstallers}",
            color = AppColors.installersColor,
            modifier = Modifier.weight(1f)
        )
    }
}
