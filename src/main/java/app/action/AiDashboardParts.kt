package app.action

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.api.ProblemInstaller
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto

/*
 * The pieces of the AI dashboard (AiDashboardContent) that no first-commit file held.
 */

/** The periods of the dashboard, as the server names them, and their labels. */
internal val dashboardPeriods = listOf("today" to "Сегодня", "week" to "Неделя", "month" to "Месяц")

/** The title, the time of the last update, whether the AI analysis is on, and a refresh. */
@Composable
fun DashboardHeader(lastUpdated: String?, isRefreshing: Boolean, aiEnabled: Boolean, onRefresh: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text("AI-аналитика", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
            Text(
                (if (aiEnabled) "AI-анализ включён" else "AI-анализ выключен") + (lastUpdated?.let { " · обновлено $it" } ?: ""),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        if (isRefreshing) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
        } else {
            IconButton(onClick = onRefresh) { Icon(Icons.Filled.Refresh, contentDescription = "Обновить") }
        }
    }
}

/** One chip per period; [selected] is the period shown. */
@Composable
fun PeriodSelector(selected: String, onSelect: (String) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        dashboardPeriods.forEach { (period, label) ->
            FilterChip(selected = period == selected, onClick = { onSelect(period) }, label = { Text(label) })
        }
    }
}

/** The dashboard could not be loaded: the message and «Повторить». */
@Composable
fun ErrorState(text: String, onRetry: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(vertical = 32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(12.dp))
        Button(onClick = onRetry) { Text("Повторить") }
    }
}

/** An error over data already shown, which the user can close. */
@Composable
fun ErrorBanner(message: String, onDismiss: () -> Unit) {
    Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)) {
        Row(Modifier.padding(start = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(message, Modifier.weight(1f), color = MaterialTheme.colorScheme.onErrorContainer)
            IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, contentDescription = "Закрыть") }
        }
    }
}

/** A figure of the dashboard: icon, value and label in the figure's colour. */
@Composable
fun KeyValue(label: String, value: String, icon: ImageVector, color: Color, modifier: Modifier = Modifier) {
    Card(modifier) {
        Column(Modifier.padding(12.dp)) {
            Icon(icon, contentDescription = null, tint = color, modifier = Modifier.size(20.dp))
            Spacer(Modifier.height(4.dp))
            Text(value, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold, color = color)
            Text(label, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/** The problem photos by category ([AiDashboardUiState.issueStats]). */
@Composable
fun ColumnScope.IssueStatsCard(state: MutableState<AiDashboardUiState>) {
    val ui = state.value
    Column(Modifier.padding(16.dp)) {
        Text("Проблемы по категориям", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(8.dp))
        ui.issueStats.forEach { (category, count) -> CategoryCountRow(aiCategoryLabel(category), count, ui.error) }
    }
}

/** The selected installer's problem photos, with a way to his profile. */
@Composable
fun InstallerDetailsDialog(
    show: Boolean,
    installer: ProblemInstaller?,
    photos: List<CuratorPhotoDto>,
    onDismiss: () -> Unit,
    onOpenProfile: (ProblemInstaller) -> Unit,
) {
    if (!show || installer == null) return
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(installer.name) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text("Проблемных фото: ${installer.problemCount}")
                photos.forEach { p ->
                    Text("${"%.2f".format(p.aiScore ?: 0.0)} · ${p.hourLabel ?: ""} · ${p.comment ?: ""}", style = MaterialTheme.typography.bodySmall)
                }
            }
        },
        confirmButton = { TextButton(onClick = { onOpenProfile(installer) }) { Text("Профиль") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Закрыть") } },
    )
}
