/*
 * Lays out four ScrollableSheet cells spread evenly across a padded full-width row: total hours
 * summed over all members, photos, downtime, and completed over total tasks.
 */
package app.foreman.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.team.ForemanTeamMemberDto

/** Row of team statistics: total hours, photos, downtime and tasks. */
@Composable
fun TeamStats(members: List<ForemanTeamMemberDto>, photoCount: Int, downtimeCount: Int, completedTasks: Int, totalTasks: Int) {
    Row(
        Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        val totalHours = members.sumOf { it.totalHours }
        // %.0f rounds half-up using the default locale, so 7.5 + 8.25 = 15.75 shows as 16ч, and an
        // empty member list shows 0ч.
        ScrollableSheet(
            "${String.format("%.0f", totalHours)}ч", "команда",
        )
        ScrollableSheet(photoCount.toString(), "фото")
        ScrollableSheet(downtimeCount.toString(), "простой")
        ScrollableSheet("$completedTasks/$totalTasks", "задачи")
    }
}
