/*
 * Shows the details of one route point, which it finds by id in the first active route of the
 * DriverHomeViewModel's state after mapRouteToDomain converts that route. If no point matches, it
 * shows a centred not-found message and stops there. Otherwise it shows the address, the cargo
 * when present, a camera button, a navigator button and the point's action buttons. Choosing the
 * deliver action calls markDelivered on the view model and then the caller's onMarkDelivered.
 * LabeledValueRow is a separate helper that draws one label and value pair.
 */
package app.driver.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.talvitor.work.presentation.screens.driver.DriverHomeViewModel
import mapper.mapRouteToDomain

@Composable
fun RoutePointContent(
    pointId: String,
    onCameraClick: (String) -> Unit,
    onMarkDelivered: () -> Unit,
    model: DriverHomeViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // collectAsState recomposes this screen on every new state, so the point is looked up again
    // whenever the active routes change.
    val uiState by model.uiState.collectAsState()
    // Looks the point up in the first active route; recomputed when the id or the routes change
    val point = remember(pointId, uiState.activeRoutes) {
        // Only the first active route is searched, so this is null when there are no active routes
        // or when that route has no point with this id.
        uiState.activeRoutes.firstOrNull()?.let { mapRouteToDomain(it) }?.points?.firstOrNull { it.id == pointId }
    }

    // The warning column tells the driver that the route may have been cancelled or the id may be
    // stale, and the return skips the detail layout.
    if (point == null) {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("⚠", fontSize = 36.sp)
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                "Точка маршрута не найдена",
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold),
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                "Возможно, маршрут был отменён или ID точки устарел.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        return
    }

    Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp), tonalElevation = 1.dp) {
            Text(point.address)
        }
        if (point.cargo != null) {
            Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp), tonalElevation = 1.dp) {
                Text(point.cargo.orEmpty())
            }
        }
        Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp), tonalElevation = 1.dp) {
            // The callback receives the point's id, not the point itself.
            Button(onClick = { onCameraClick(point.id) }) { Text("Камера") }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // openPointInMaps gets the Context taken from LocalContext at the start of the
            // composition.
            Button(
                onClick = { openPointInMaps(context, point) },
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(12.dp),
            ) { Text("Навигатор") }
        }
        // Only the DELIVER action is handled and other actions do nothing; the view model is
        // updated before the caller's callback runs.
        ActionButtonsLambda(point) { action ->
            if (action == PointAction.DELIVER) {
                model.markDelivered(point.id)
                onMarkDelivered()
            }
        }.ActionButtons()
    }
}

@Composable
fun LabeledValueRow(label: String, value: String) {
    // The label has a fixed 110 dp width so that values in stacked rows line up, and the value
    // fills the rest of the row by weight.
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp)) {
        Text(
            "$label:",
            modifier = Modifier.width(110.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
        Text(
            value,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
        )
    }
}
