/*
 * Renders one lazy-list row for tasks[index] and chooses between two card styles by kind. In both
 * styles, the row shows as busy when the UI state's updatingTaskId equals the task id. Status
 * changes go through the view model.
 */
package app.tasks.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import app.theme.getShapes
import com.talvitor.work.data.models.Task
import com.talvitor.work.presentation.screens.tasks.TasksViewModel
import kotlinx.coroutines.launch

internal class TaskListItemContent(private val kind: Int, private val tasks: List<Task>, private val selection: TasksUiState, private val viewModel: TasksViewModel) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // index must lie within tasks, or this throws IndexOutOfBoundsException.
        val task = tasks[index]
        when(kind) {
            // Each click launches changeTaskStatus in viewModelScope, so the request is tied to
            // the view model rather than to this composition. Start moves the task to in_progress
            // and finish moves it to done.
            0 -> TaskCard(task = task, selected = selection.updatingTaskId == task.id, onStartClick = { viewModel.viewModelScope.launch { viewModel.changeTaskStatus(task.id, "in_progress") } }, onFinishClick = { viewModel.viewModelScope.launch { viewModel.changeTaskStatus(task.id, "done") } })
            else -> {
                val isCompleted = task.status == "done"
                // A done task gets the success color at 6% alpha as a faint tint, and every other
                // status uses the surface color.
                Card(modifier = Modifier.fillMaxWidth(), shape = MaterialTheme.shapes.medium, colors = CardDefaults.cardColors(containerColor = if (isCompleted) Color(getShapes().success.toULong()).copy(alpha = 0.06f) else MaterialTheme.colorScheme.surface)) {
                    with(TaskCardContent(task = task, viewModel = viewModel, isLoading = selection.updatingTaskId == task.id, isCompleted = isCompleted)) { invoke() }
                }
            }
        }
    }
}
