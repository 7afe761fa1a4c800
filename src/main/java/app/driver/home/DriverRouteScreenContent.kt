/*
 * Lays out the driver route screen as a column: a map area that takes the height the footer
 * leaves, with the given MapView embedded and an overlay chosen from the UI state and the point
 * list. The footer below hosts MapFooterContent with the same points, so its route button is
 * disabled exactly when the empty-points message can appear.
 */
package app.driver.home

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.talvitor.work.data.remote.dto.driver.RoutePointOutDto
import com.yandex.mapkit.mapview.MapView

@Composable
fun DriverRouteScreenContent(
    points: List<RoutePointOutDto>,
    mapView: MapView,
    uiState: State<DriverRouteUiState>,
    context: Context,
    padding: PaddingValues,
) {
            Column(
                modifier = Modifier.fillMaxSize().padding(padding),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                horizontalAlignment = androidx.compose.ui.Alignment.Start,
            ) {
                // weight(1f) makes this box fill whatever height remains after the unweighted
                // footer Surface below has been measured.
                Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = androidx.compose.ui.Alignment.TopStart) {
                    // The factory returns the caller's mapView instance instead of building one,
                    // so the same view is reused and is held outside this composable.
                    AndroidView(factory = { mapView }, modifier = Modifier.fillMaxSize())
                    // Loading wins over emptiness: while isLoading is true only the spinner is
                    // drawn, even with no points. The empty message shows only once loading ends
                    // and the list is still empty.
                    if (uiState.value.isLoading) {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = androidx.compose.ui.Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    } else if (points.isEmpty()) {
                        Surface(
                            modifier = Modifier.align(androidx.compose.ui.Alignment.Center),
                            shape = MaterialTheme.shapes.medium,
                            color = MaterialTheme.colorScheme.surface.copy(alpha = 0.9f),
                        ) {
                            Text(text = "Нет точек для маршрута")
                        }
                    }
                }
                Surface(tonalElevation = 3.dp, shadowElevation = 8.dp) {
                    MapFooterContent(context, points = points)
                }
            }
}
