/*
 * Shows a heading and a one-line caption for the route map, where the caption gives the number of
 * points passed in; nothing else is read from the points.
 */
package app.driver.home

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.talvitor.work.data.remote.dto.driver.RoutePointOutDto

@Composable
fun RouteMapContent(
    points: List<RoutePointOutDto>,
) {
            Column(
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                horizontalAlignment = androidx.compose.ui.Alignment.Start,
            ) {
                Text(text = "Маршрут на карте", style = MaterialTheme.typography.titleMedium)
                // The count is points.size, so points without coordinates are included; five
                // points give "5 точек" whatever their coordinates.
                Text(
                    text = "${points.size} точек · линия прямая, маршрут — в Яндекс.Картах",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
}
