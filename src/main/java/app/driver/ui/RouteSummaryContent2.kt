/*
 * Shows the bottom of the route editor: an optional row with distance and time, plus a map link,
 * then a button that creates the route. Data comes from the given summary and draft points, and
 * the caller's State objects drive the button's enabled flag and spinner. A click hands the points
 * and the current state values to the view model's createRoute.
 */
package app.driver.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talvitor.work.presentation.screens.logistician.LogistCreateRouteViewModel
import app.driver.home.OpenMapsAction

@Composable
fun RouteSummaryContent2(  summary: RouteSummary,

    points: List<DraftPoint>,
    context: Context,
    loading: State<Boolean>,
    error: MutableState<String?>,
    expanded: MutableState<Boolean>,selectedItem: MutableState<Boolean>,
viewModel: LogistCreateRouteViewModel) {
    Column(modifier = Modifier
        .navigationBarsPadding()
        .padding(16.dp)) {
    // The whole distance and time row, including the map link, is hidden while the distance is
    // zero or negative.
    if (summary.distanceKm > 0) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            Column {
                Text("Расчёт по маршруту",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall)
                // format uses the default locale, so 12.34 becomes "12.3 км", or "12,3 км" where a
                // comma is the decimal separator.
                val distTxt = "%.1f км".format(summary.distanceKm)
                val t = summary.minutes
                // Examples: 45 gives "45 мин", 120 gives "2 ч", and 135 gives "2 ч 15 мин", using
                // integer division and remainder by 60.
                val timeTxt = if (t < 60) "$t мин" else if (t % 60 == 0) "${t/60} ч" else "${t/60} ч ${t%60} мин"
                Text("🛣 $distTxt · ⏱ ~$timeTxt",
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium)
                )
            }
            // only points whose coordinates both parse are shown on the map
            val pts = points
                .mapNotNull { p -> p.latitude.toDoubleOrNull()?.let { lat -> p.longitude.toDoubleOrNull()?.let { lng -> lat to lng } } }
            // The map needs at least two points that parse, and they are passed as latitude and
            // longitude pairs in list order.
            if (pts.size >= 2) {
                TextButton(onClick = { OpenMapsAction(context, pts) }) {
                    Text("Показать на карте")
                }
            }
        }
    }
    val showCard = !loading.value && error.value != null
            && points.isNotEmpty()
    // createRoute gets the values held at click time, not the State objects themselves.
    Button(
        onClick = { viewModel.createRoute(points, error.value, expanded.value, selectedItem.value) },
        modifier = Modifier.fillMaxWidth().height(52.dp),
        enabled = showCard,
        shape = RoundedCornerShape(12.dp)
    ) {
        // While loading, a 20dp spinner replaces the label, and the button is also disabled
        // because the enabled flag requires loading to be false.
        if (loading.value) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
        } else {
            Text("Создать маршрут")
        }
    }
    }
}
