/*
 * Builds top bar icon buttons for the driver detail and route screens, reading the current state
 * on each composition. A call button appears only when a phone is known. The route screen also
 * adds a map button once at least two points have both coordinates, and it passes those
 * latitude/longitude pairs, in order, to openRouteInMaps.
 */
package app.driver.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext

/** Экшены TopBar: звонок водителю (есть телефон). */
@Composable
private fun DriverDetailTopBarActions(state: State<DriverDetailState>) {
    val ctx = LocalContext.current
    val phone = state.value.detail?.driver?.phone
    if (phone != null) {
        IconButton(onClick = { dialPhone(ctx, phone) }) { Icon(imageVector = Icons.Default.Phone, contentDescription = null) }
    }
}

/** Экшены TopBar маршрута: маршрут на карте (от двух точек с координатами), звонок водителю. */
@Composable
private fun RouteTopBarActions(state: State<RouteUiState>) {
    val ctx = LocalContext.current
    val route = state.value.route
    if (route != null) {
        // Points missing either coordinate are dropped, so three points where one lacks a latitude
        // give two pairs, which is still enough to show the map button.
        val points = route.points.mapNotNull { point ->
            val lat = point.latitude
            val lon = point.longitude
            if (lat != null && lon != null) lat to lon else null
        }
        if (points.size >= 2) {
            IconButton(onClick = { openRouteInMaps(ctx, points) }) { Icon(imageVector = Icons.Default.Map, contentDescription = null) }
        }
        val driverPhone = route.driverPhone
        if (driverPhone != null) {
            IconButton(onClick = { dialPhone(ctx, driverPhone) }) { Icon(imageVector = Icons.Default.Phone, contentDescription = null) }
        }
    }
}
