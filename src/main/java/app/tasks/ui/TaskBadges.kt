package app.tasks.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.getShapes
import com.talvitor.work.data.models.Task

/** The priority of a task as a small label; [ageHours] is the alpha it is drawn with (muted below 1). */
@Composable
fun TaskPriorityIndicator(priority: String, ageHours: Float = 1f) {
    val colors = getShapes()
    val (label, color) = when (priority) {
        "urgent" -> "Срочно" to MaterialTheme.colorScheme.error
        "high" -> "Высокий" to Color(colors.warning.toULong())
        "low" -> "Низкий" to MaterialTheme.colorScheme.outline
        else -> "Обычный" to Color(colors.info.toULong())
    }
    Text(label, color = color.copy(alpha = color.alpha * ageHours), style = MaterialTheme.typography.labelMedium)
}

/** The status of a task as a tinted label: new, in progress, done or cancelled. */
@Composable
fun TaskStatusBadge(status: String) {
    val colors = getShapes()
    val (label, color) = when (status) {
        "in_progress" -> "В работе" to Color(colors.warning.toULong())
        "done", "completed" -> "Выполнено" to Color(colors.success.toULong())
        "cancelled" -> "Отменено" to MaterialTheme.colorScheme.outline
        else -> "Новая" to Color(colors.info.toULong())
    }
    Surface(color = color.copy(alpha = 0.12f), shape = MaterialTheme.shapes.small) {
        Text(label, color = color, style = MaterialTheme.typography.labelMedium, modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp))
    }
}

/** The priority badge of the task card ([TaskPriorityIndicator]). */
@Composable
fun PriorityBadge(priority: String) = TaskPriorityIndicator(priority)

/** The status badge of the task card ([TaskStatusBadge]). */
@Composable
fun StatusBadge(status: String) = TaskStatusBadge(status)

/** The texts of the task card's action buttons. */
object TaskButtonContents {
    val start: @Composable RowScope.() -> Unit = { Text("Начать") }
    val complete: @Composable RowScope.() -> Unit = { Text("Завершить") }
}

/** A task in a list: its body with the start/finish action; [selected] while its status is being changed. */
@Composable
fun TaskCard(
    task: Task,
    selected: Boolean,
    onStartClick: () -> Unit,
    onFinishClick: () -> Unit,
    onClick: () -> Unit = {},
) {
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick), shape = MaterialTheme.shapes.medium) {
        TaskCardBody(task, selected, onStartClick, onFinishClick)(this)
    }
}
