package app.tasks.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.talvitor.work.data.models.Task
import com.talvitor.work.presentation.screens.tasks.TasksViewModel
import kotlinx.coroutines.launch

/**
 * The tasks tab (route installer_tasks): the tasks set for the user and, on the second tab, those
 * he set others. A task opens in a dialog; new tasks are started and started ones completed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InstallerTasksScreen(viewModel: TasksViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    val opened by viewModel.openedTask.collectAsState()
    val error by viewModel.errorMessage.collectAsState()
    val page = remember { mutableIntStateOf(0) }
    val snackbarHostState = remember { SnackbarHostState() }
    LaunchedEffect(error) {
        val message = error ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(message)
        viewModel.errorMessage.value = null
    }
    val tabs = listOf("Мои задачи", "Поставленные")
    Scaffold(
        topBar = { TopAppBar(title = { Text("Задачи") }) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        val refreshing = remember { mutableStateOf(false) }
        val pending = remember(state) { mutableStateOf(state) }
        ScreenScaffoldContent(Modifier, refreshing, viewModel, state.createdTasks, pending, page, tabs)(padding)
    }
    opened?.let { TaskDialog(it, state.updatingTaskId == it.id, viewModel) }
}

/** The opened task in full, with the next status it can be moved to. */
@Composable
private fun TaskDialog(task: Task, updating: Boolean, viewModel: TasksViewModel) {
    val next = when (task.status) {
        "new" -> "in_progress" to "Взять в работу"
        "in_progress" -> "done" to "Завершить задачу"
        else -> null
    }
    AlertDialog(
        onDismissRequest = viewModel::closeTask,
        title = { Text(task.title) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                task.description?.takeIf { it.isNotBlank() }?.let { Text(it) }
                TaskStatusBadge(task.status)
                TaskPriorityIndicator(task.priority)
                task.dueAt?.let { Text("До: ${it.take(10)}", style = MaterialTheme.typography.bodySmall) }
            }
        },
        confirmButton = {
            if (next != null) {
                TextButton(
                    enabled = !updating,
                    onClick = { viewModel.viewModelScope.launch { viewModel.changeTaskStatus(task.id, next.first) } },
                ) { Text(next.second) }
            }
        },
        dismissButton = { TextButton(onClick = viewModel::closeTask) { Text("Закрыть") } },
    )
}
