package app.tasks.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.talvitor.work.data.models.Task
import com.talvitor.work.presentation.screens.tasks.TasksViewModel
import kotlinx.coroutines.launch

/** The tasks screen's actions: 1 pulls the lists again. */
class TasksViewModelAction(private val viewModel: TasksViewModel, private val action: Int) : () -> Unit {
    override fun invoke() = viewModel.refresh()
}

/** One task set for the user: closed ones as a summary line, open ones with their next step; a tap opens it. */
@Composable
fun TaskCard(task: Task, state: TasksUiState, viewModel: TasksViewModel) {
    if (task.status == "done" || task.status == "completed" || task.status == "cancelled") {
        Card(Modifier.fillMaxWidth().clickable { viewModel.openTask(task) }) { TaskSummaryRow(task)(this) }
    } else {
        TaskCard(
            task = task,
            selected = state.updatingTaskId == task.id,
            onStartClick = { viewModel.viewModelScope.launch { viewModel.changeTaskStatus(task.id, "in_progress") } },
            onFinishClick = { viewModel.viewModelScope.launch { viewModel.changeTaskStatus(task.id, "done") } },
            onClick = { viewModel.openTask(task) },
        )
    }
}

/** The first tab: the tasks set for the user. */
@Composable
fun TaskCard(state: TasksUiState, viewModel: TasksViewModel) {
    if (state.myTasks.isEmpty() && !state.isLoading) {
        Text("Задач нет", color = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.padding(24.dp))
    }
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp), modifier = Modifier.fillMaxSize()) {
        TasksListContent(state.myTasks, 8f, 3, state, viewModel)(this)
    }
}

/** The second tab: the tasks the user set others, ticked off as they are done. */
@Composable
fun TaskListItemContent2(tasks: List<*>, state: TasksUiState, viewModel: TasksViewModel) {
    val list = tasks.filterIsInstance<Task>()
    if (list.isEmpty() && !state.isLoading) {
        Text("Вы не ставили задач", color = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.padding(24.dp))
    }
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp), modifier = Modifier.fillMaxSize()) {
        items(list.size) { index -> TaskListItemContent(1, list, state, viewModel)(this, index) }
    }
}
