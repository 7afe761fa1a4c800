/*
 * Shows today's lunch and break hours from a facility dashboard as two equal-width header items
 * side by side.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.StatusType
import app.ui.components.emojiHeader
import com.talvitor.work.data.models.FacilityDashboard

class BreakHoursSection(
    private val dashboard: FacilityDashboard
) {

    @Composable
    operator fun invoke(ls: LazyItemScope) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A weight of 1 with fill on each item splits the row's width evenly after the 8 dp
            // gap; each value is the dashboard figure followed by the hour suffix.
            emojiHeader("🍽 Обеды", "${dashboard.lunchHoursToday} ч", StatusType.INFO, modifier = Modifier.weight(1f, true))
            emojiHeader("☕ Перерывы", "${dashboard.breakHoursToday} ч", StatusType.NEUTRAL, modifier = Modifier.weight(1f, true))
        }
    }
}
