/*
 * Draws one task card row inside a column. While the task is loading it shows a small spinner;
 * otherwise it shows a checkbox that forwards clicks to the view model's toggleTaskStatus. The
 * title, an optional one-line description and a priority indicator follow. A completed task gets a
 * normal-weight, muted title and a half-transparent priority.
 */
package app.tasks.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.models.Task
import com.talvitor.work.presentation.screens.tasks.TasksViewModel

/**
 * Содержимое карточки задачи: индикатор обновления либо чекбокс выполнения,
 * заголовок с описанием и приоритет.
 */
class TaskCardContent(
        private val task: Task,
        private val viewModel: TasksViewModel,
        private val isLoading: Boolean,
        private val isCompleted: Boolean
) {
    /**
     * As an extension on ColumnScope, invoke can only be called inside a Column's content. All
     * inputs are fixed at construction, so a change in loading or completion needs a new instance.
     */
    @Composable
    fun ColumnScope.invoke() {
        Row(
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
        ) {
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
            } else {
                // The callback ignores the new value the checkbox reports and passes the task with
                // its completion flag as it was before the click.
                Checkbox(
                        checked = isCompleted,
                        onCheckedChange = {
                            if (!isLoading) viewModel.toggleTaskStatus(task, isCompleted)
                        },
                        colors = CheckboxDefaults.colors(checkedColor = MaterialTheme.colorScheme.primary)
                )
            }

            Spacer(modifier = Modifier.width(8.dp))

            // weight(1f) gives the text column all the width left after the checkbox, spacer and
            // priority indicator, so the indicator stays at the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                        text = task.title,
                        style = MaterialTheme.typography.bodyLarge,
                        fontWeight = if (!isCompleted) FontWeight.Bold else FontWeight.Normal,
                        color =
                                if (isCompleted) MaterialTheme.colorScheme.onSurfaceVariant
                                else MaterialTheme.colorScheme.onSurface,
                )

                // A null or blank description adds no second line; a long one is cut to a single
                // line with an ellipsis.
                task.description?.let { desc ->
                    if (desc.isNotBlank()) {
                        Text(
                                text = desc,
                        style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }

            // У выполненной задачи приоритет приглушён
            val priorityAlpha = if (isCompleted) 0.5f else 1f
            TaskPriorityIndicator(task.priority, priorityAlpha)
        }
    }
}
