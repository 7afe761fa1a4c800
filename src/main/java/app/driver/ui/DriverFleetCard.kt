/*
 * Renders a selectable list of drivers under a heading. It reads the driver list and the selected
 * id from Compose state, shows a loading line while the list is empty, and draws one clickable
 * card per driver. Clicking a card writes that driver's id into selectedIdState, which recomposes
 * the cards so the matching entry is highlighted.
 */
package app.driver.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.remote.dto.driver.DriverFleetItemDto

@Composable
fun ColumnScope.DriverFleetCard(
    driversState: State<List<DriverFleetItemDto>>,
    selectedIdState: MutableState<String>,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = "ВОДИТЕЛИ",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall.copy(letterSpacing = 0.6.sp),
        )
        Spacer(modifier = Modifier.height(8.dp))
        // An empty list is treated as still loading; the forEach below then draws nothing, so only
        // this message shows.
        if (driversState.value.isEmpty()) {
            Text(
                text = "Загружаем список водителей…",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        driversState.value.forEach { d ->
            val selected = d.id == selectedIdState.value
            // Selected card gets the primaryContainer fill and a 1dp primary border; the others
            // use the plain surface with no border.
            Surface(
                onClick = { selectedIdState.value = d.id },
                modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp),
                shape = RoundedCornerShape(10.dp),
                color = if (selected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface,
                border = if (selected) BorderStroke(1.dp, MaterialTheme.colorScheme.primary) else null,
            ) {
                DriverFleetItemContent(driver = d, selected = selected)
            }
        }
    }
}
