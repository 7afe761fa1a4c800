package curator.analytics.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** The analytics periods the server counts by: a week or a month. */
private val periods = listOf("week" to "Неделя", "month" to "Месяц")

/** The period chips of the curator's analytics: [selectedTab] is the chosen period, a tap hands the other to [onTabSelected]. */
@Composable
fun SegmentedRow(selectedTab: String, onTabSelected: (String) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        periods.forEach { (key, label) ->
            FilterChip(selected = selectedTab == key, onClick = { onTabSelected(key) }, label = { Text(label) })
        }
    }
}
