/*
 * Shows today's work and idle hours from a facility dashboard as two equal-width header items,
 * with work marked as success and idle as error.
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

class WorkHoursSection(
    private val dashboard: FacilityDashboard
) {

    @Composable
    operator fun invoke(ls: LazyItemScope) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Uses the same layout as the break-hours row: a weight of 1 on each item splits the
            // width evenly after the 8 dp gap.
            emojiHeader("Работа", "${dashboard.workHoursToday} ч", StatusType.SUCCESS, modifier = Modifier.weight(1f, true))
            emojiHeader("Простой", "${dashboard.idleHoursToday} ч", StatusType.ERROR, modifier = Modifier.weight(1f, true))
        }
    }
}
