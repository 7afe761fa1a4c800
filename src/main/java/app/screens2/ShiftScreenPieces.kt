package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.badges.TaskStatusBadge
import com.talvitor.work.data.models.EngineerTask

// The pieces of the worker's shift screen (ShiftScreenContent).

/** The batch the worker is on: its timer card shows the title. */
data class DashboardUiState(val batchId: String, val title: String)

/** The places the worker's shift screen opens. */
enum class NavigationRoute(val route: String) {
    Pause("factory/idle/reasons"),
    Camera("camera"),
    Photos("photo_gallery"),
    ShiftHistory("shift_history"),
    Settings("settings"),
}

/** Opens [NavigationRoute]s through the app's NavController. */
class FacilityNavigator(private val navController: NavController) {
    fun navigate(route: NavigationRoute) = navController.navigate(route.route)
}

/** "12:05:09" (hours, minutes, seconds) of [millis]. */
internal fun formatShiftMillis(millis: Long): String {
    val s = millis.coerceAtLeast(0L) / 1000
    return "%02d:%02d:%02d".format(s / 3600, s % 3600 / 60, s % 60)
}

/** The shift card: whether the shift runs, since when and how long, and the start or finish button. */
@Composable
fun WorkerShiftScreen(
    shiftStarted: Boolean,
    currentBatch: DashboardUiState?,
    shiftStartAt: String?,
    elapsedTime: Long,
    isStartEnabled: Boolean,
    onStartShift: () -> Unit,
    onEndShift: () -> Unit,
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(if (shiftStarted) "Смена идёт" else "Смена не начата", fontWeight = FontWeight.Bold, fontSize = 18.sp)
            if (shiftStarted) {
                Text(formatShiftMillis(elapsedTime), fontSize = 28.sp, fontWeight = FontWeight.Bold)
                shiftStartAt?.let { Text("Начало: ${app.compose.util.JsonConverterFactory.formatTime(it)}", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant) }
                currentBatch?.let { Text("Партия: ${it.title}", fontSize = 12.sp) }
                Button(
                    onClick = onEndShift,
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
                ) { Text("Завершить смену") }
            } else {
                Button(onClick = onStartShift, enabled = isStartEnabled, modifier = Modifier.fillMaxWidth().height(52.dp)) {
                    Text("Начать смену")
                }
            }
        }
    }
}

/** A break button: [icon] and [text] in [color]. */
@Composable
fun ProgressBar(text: String, icon: String, color: Color, enabled: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    OutlinedButton(onClick = onClick, enabled = enabled, modifier = modifier) { Text("$icon $text", color = color) }
}

/** The current batch's timer with the day's total and the stop button. */
@Composable
fun ElapsedTimer(dashboard: DashboardUiState, elapsedMillis: Long, dailyElapsedMillis: Long, isRunning: Boolean, onStop: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(dashboard.title, fontWeight = FontWeight.SemiBold)
            Text(formatShiftMillis(elapsedMillis), fontSize = 24.sp, fontWeight = FontWeight.Bold)
            Text("За день: ${formatShiftMillis(dailyElapsedMillis)}", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            TextButton(onClick = onStop, enabled = isRunning) { Text("Остановить") }
        }
    }
}

/** A clickable card with [icon], [title] and [subtitle]; greyed and inert when not [enabled]. */
@Composable
fun InfoCard(title: String, subtitle: String, icon: ImageVector, enabled: Boolean = true, onClick: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick),
        colors = CardDefaults.cardColors(),
    ) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, tint = if (enabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.size(28.dp))
            Spacer(Modifier.width(12.dp))
            Column {
                Text(title, fontWeight = FontWeight.Bold, color = if (enabled) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant)
                Text(subtitle, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

/** A section title with its count. */
@Composable
fun CountLabel(text: String, count: Int) {
    Text("$text ($count)", fontWeight = FontWeight.SemiBold, fontSize = 16.sp)
}

/** A task of the worker's list; the selected one is outlined in the primary colour. */
@Composable
fun TaskCard(item: EngineerTask, isSelected: Boolean, onClick: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        colors = if (isSelected) CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer) else CardDefaults.cardColors(),
    ) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(item.title, fontWeight = FontWeight.SemiBold)
                item.description?.let { Text(it, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant) }
            }
            TaskStatusBadge(item.status)
        }
    }
}
