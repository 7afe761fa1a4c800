/*
 * Renders the footer under the map: a full-width button that opens the given points as a route in
 * Yandex Maps, and a small attribution line for the map provider. The click handler is an
 * OpenMapsAction in mode 0, which joins the points' coordinates into a route and tries the maps
 * app before its web version.
 */
package app.driver.home

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.driver.RoutePointOutDto

@Composable
fun MapFooterContent(
    context: Context,
    points: List<RoutePointOutDto>,
) {
            // An empty list disables the button. Points lacking coordinates still count here, so
            // the button can be enabled while OpenMapsAction filters them all out and returns
            // without opening anything.
            val hasPoints = points.isNotEmpty()
            Column(
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(6.dp),
                horizontalAlignment = androidx.compose.ui.Alignment.Start,
            ) {
                Button(
                    onClick = OpenMapsAction(context, points, 0),
                    modifier = Modifier.fillMaxWidth(),
                    enabled = hasPoints,
                ) {
                    Text(text = "Открыть маршрут в Яндекс.Картах")
                }
                Text(
                    text = "© Яндекс · карты и маршрутизация",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontWeight = FontWeight.Normal,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
}
