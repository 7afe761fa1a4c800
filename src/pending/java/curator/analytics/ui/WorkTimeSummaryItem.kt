/*
 * Totals work hours and idle hours over the given entries and shows them side by side as two
 * equal-width cards, each formatted to one decimal place. It is meant for a LazyColumn item block,
 * because its invoke function needs a LazyItemScope receiver.
 */
package curator.analytics.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PauseCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import components.colorCard
import app.remote.dto.AnalyticsDayEntry

internal class WorkTimeSummaryItem(private val items: List<AnalyticsDayEntry>) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The Double sums give 0.0 for an empty list, and that prints as "0.0".
        val totalWork: Double = items.sumOf { it.workHours }
        val totalIdle: Double = items.sumOf { it.idleHours }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            colorCard(
                color = Color(0xFF3B82F6),
                modifier = Modifier.weight(1f),
                label = "Рабочих ч.",
                value = "%.1f".format(totalWork),
                icon = E6.a_2.j()
            )
            // This card follows the same layout as the work card, and its weight of 1f gives it an
            // equal share of the row.
            colorCard(
                color = Color(0xFFEF4444),
                modifier = Modifier.weight(1f),
                label = "Простой ч.",
                value = "%.1f".format(totalIdle),
                icon = Icons.Filled.PauseCircle
            )
        }
    }
}
