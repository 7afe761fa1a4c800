package app.driver.route

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.driver.RoutePointWithEventsDto

/** A route point: its address, its status and how many events the driver logged there. */
@Composable
fun RoutePointCard(point: RoutePointWithEventsDto) {
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Column(Modifier.padding(12.dp)) {
            Text(point.address ?: "Адрес не указан", style = MaterialTheme.typography.bodyLarge)
            Text("${point.status} · событий: ${point.events.size}", style = MaterialTheme.typography.bodySmall)
        }
    }
}
