/*
 * Renders one lazy-list item that holds a row of three status badges, each labelled with a fixed
 * text and showing the size of one of the given lists. Since only sizes are read, the lists'
 * contents never reach the badges.
 */
package app.driver.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.util.UiHelpers

class StatusCountItems(
    val onLine: List<Any>,
    val free: List<Any>,
    val off: List<Any>,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Each badge has weight 1, so the three split the row width equally, with 8 dp gaps
        // between them; weight resolves through the RowScope receiver of the Row content.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            UiHelpers.statusBadge(
                "🟢 На линии",
                onLine.size,
                Color(0xFF10B981),
                Modifier.weight(1f),
            )
            UiHelpers.statusBadge(
                "⚪️ Свободны",
                free.size,
                Color(0xFF94A3B8),
                Modifier.weight(1f),
            )
            // Unlike the first two fixed colours, this badge takes its colour from the current
            // theme, so it follows theme changes.
            UiHelpers.statusBadge(
                "⚫️ Off",
                off.size,
                MaterialTheme.colorScheme.onSurfaceVariant,
                Modifier.weight(1f),
            )
        }
    }
}
