package app.tasks.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.models.Task

/**
 * The tasks list's header: the number of tasks of each status, at most [crossAxisCount] to a row,
 * [spacing] dp apart.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TasksSearchFilter(spacing: Float, crossAxisCount: Int, items: List<Task>) {
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing.dp, androidx.compose.ui.Alignment.End),
        maxItemsInEachRow = crossAxisCount,
    ) {
        items.groupBy { task ->
            when (task.status) {
                "in_progress" -> "В работе"
                "done", "completed" -> "Выполнено"
                "cancelled" -> "Отменено"
                else -> "Новые"
            }
        }.forEach { (label, tasks) ->
            Text(label + ": " + tasks.size, style = MaterialTheme.typography.labelMedium)
        }
    }
}
