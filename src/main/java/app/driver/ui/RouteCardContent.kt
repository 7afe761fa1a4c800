/*
 * Builds the body of a route card: a header row with the title and planned date, then the route
 * number, followed by the driver, notes and start or finish times, each shown only when its value
 * is present.
 */
package app.driver.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.util.formatDateTime
import com.talvitor.work.data.remote.dto.driver.RouteFullDto

/**
 * The returned lambda has a ColumnScope receiver so a caller can pass it as content that expects
 * that scope; route, title and titleColor are captured when this function is called.
 */
internal fun RouteCardContent(
    route: RouteFullDto,
    title: String,
    titleColor: Color
): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = title, color = titleColor, fontWeight = FontWeight.Bold)
            // The weighted spacer takes all free width in the row, which pushes the planned date
            // to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = route.plannedDate,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Only the first eight characters of the id are shown; take keeps the whole id when it is
        // shorter, so "abc" stays "abc".
        Text(
            text = "Маршрут №" + route.id.take(8),
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
        )
        route.driverName?.let { driver ->
            Text(
                text = "👤 $driver",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }

        // Null notes and notes of only whitespace are both skipped, together with their spacer.
        if (!route.notes.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = route.notes, style = MaterialTheme.typography.bodySmall)
        }

        // The row appears when either timestamp exists, so a route with only startedAt shows just
        // the start label.
        if (route.startedAt != null || route.completedAt != null) {
            Spacer(modifier = Modifier.height(6.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                route.startedAt?.let { t ->
                    Text(text = "▶ " + formatDateTime(t), style = MaterialTheme.typography.labelSmall)
                }
                route.completedAt?.let { t ->
                    Text(text = "⏹ " + formatDateTime(t), style = MaterialTheme.typography.labelSmall)
                }
            }
        }
    }
}
