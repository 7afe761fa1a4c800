package app.installer.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

/**
 * A timer of the shift: [icon], [title] and the time [value] (seconds) of [total]; a bar shows the
 * share when [total] is above zero. A tap calls [onClick] while [enabled]; [secondaryIcon] ends the row.
 */
@Composable
internal fun ShiftTimerCard(
    title: String,
    value: Long,
    icon: Painter,
    secondaryIcon: Painter,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    total: Long,
) {
    Card(modifier = modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick)) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(title, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
                    Text(formatDuration(value), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                }
                Icon(secondaryIcon, contentDescription = null, modifier = Modifier.size(20.dp))
            }
            if (total > 0) {
                LinearProgressIndicator(progress = { (value.toFloat() / total).coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth())
            }
        }
    }
}

/**
 * The objects that could not be loaded: the title [titleRes], the message [text] and how many
 * objects are known ([count]); the button retries while [enabled].
 */
@Composable
internal fun ObjectsManagementCard(
    text: String,
    titleRes: Int,
    count: Int,
    navController: NavHostController,
    onRetry: () -> Unit,
    enabled: Boolean,
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(titleRes), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            if (count > 0) Text("Объектов: $count", style = MaterialTheme.typography.bodySmall)
            Button(onClick = onRetry, enabled = enabled) { Text("Повторить") }
        }
    }
}

/**
 * The shift's buttons: start ([onStart]) and end ([onStop]) while [enabled], and a cancel that runs
 * [onDismiss]. [onCabinetSelected] is where a cabinet chosen beside them goes; these controls offer none.
 */
@Composable
internal fun ShiftControls(
    onCabinetSelected: (CabinetOption) -> Unit,
    onStart: () -> Unit,
    onStop: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    onDismiss: () -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = onStart, enabled = enabled, modifier = Modifier.weight(1f)) { Text("Начать смену") }
            androidx.compose.material3.OutlinedButton(onClick = onStop, enabled = enabled, modifier = Modifier.weight(1f)) { Text("Завершить смену") }
        }
        androidx.compose.material3.TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) { Text("Отмена") }
    }
}
