/*
 * Sums counts over the given day entries and shows the photo and shift totals as two equal-width
 * colored cards in one row. It is invoked as a lazy-list item, since its invoke function needs a
 * LazyItemScope receiver.
 */
package curator.analytics.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.colorCard
import app.remote.dto.AnalyticsDayEntry
import theme.PhotosColor
import theme.ShiftsColor

internal class ShiftCountsItem(private val items: List<AnalyticsDayEntry>) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // sumOf gives 0 for an empty list, so the cards then read "0"; with entries of 3 and 5
        // photos, the card reads "8".
        val totalF: Int = items.sumOf { it.photos }
        val totalS: Int = items.sumOf { it.shifts }
        val totalD: Double = items.sumOf { it.workHours }
        val totalIdle: Double = items.sumOf { it.idleHours }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) on both cards splits the row width that is left after the 8 dp gap into
            // equal halves.
            colorCard(
                color = PhotosColor, modifier = Modifier.weight(1f),
                label = "Фото", value = totalF.toString(), icon = N.b_2.x()
            )
            colorCard(
                color = ShiftsColor, modifier = Modifier.weight(1f),
                label = "Смены", value = totalS.toString(), icon = N.g_2.x()
            )
        }
    }
}
