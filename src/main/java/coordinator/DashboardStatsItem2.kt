/*
 * Shows two of today's dashboard counters, active workers and total photos, as a pair of StatCard
 * tiles side by side in one full-width row. Instances are used as lazy-list item content and
 * receive the item scope.
 */
package coordinator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorDashboardDto
import theme.PhotosStatColor
import theme.WorkersStatColor

class DashboardStatsItem2(private val dashboard: CoordinatorDashboardDto) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Статистика (карточки в ряд)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Both cards use weight 1f, so they split the width left after the 12dp gap equally: a
            // 360dp row gives each card 174dp.
            StatCard(
                modifier = Modifier.weight(1f),
                label = "Рабочие",
                value = dashboard.activeWorkersToday.toString(),
                icon = Icons.Default.Person,
                color = WorkersStatColor
            )

            // The counts are turned into text with toString, so a zero shows as "0" rather than
            // being hidden.
            StatCard(
                modifier = Modifier.weight(1f),
                label = "Фото",
                value = dashboard.totalPhotosToday.toString(),
                icon = Icons.Default.PhotoCamera,
                color = PhotosStatColor
            )
        }
    }
}
