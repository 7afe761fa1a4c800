package com.talvitor.work.presentation.screens.tasks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tasks.ui.TasksUiState
import app.work.repository.RequestRepository
import app.work.repository.TaskBatch
import com.talvitor.work.data.models.Task
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The tasks screen: the tasks set for the user (and those he set others), opening one and changing its status. */
@HiltViewModel
class TasksViewModel @Inject constructor(
    val repository: RequestRepository,
) : ViewModel() {
    val _uiState = MutableStateFlow(
        TasksUiState(emptyList(), emptyList(), true, true, false, null, false, 0, emptySet(), null, false)
    )
    val uiState: StateFlow<TasksUiState> = _uiState.asStateFlow()

    /** The last failure to show, cleared once shown. */
    val errorMessage = MutableStateFlow<String?>(null)
    val _messageLiveData: MutableStateFlow<String?> get() = errorMessage

    /** The task opened in the detail, as last loaded. */
    val openedTask = MutableStateFlow<Task?>(null)

    init {
        refresh()
    }

    /** Reloads both lists; on failure the lists shown stay and loadFailed is set. */
    fun refresh() {
        _uiState.value = _uiState.value.copy(isLoading = true, isLoadingCreated = true, loadFailed = false)
        viewModelScope.launch {
            val mine = repository.getMyTasks()
            _uiState.value = _uiState.value.copy(
                myTasks = mine.getOrDefault(_uiState.value.myTasks), isLoading = false, loadFailed = _uiState.value.loadFailed || mine.isFailure,
            )
            mine.exceptionOrNull()?.let { errorMessage.value = it.message ?: "Не удалось загрузить задачи" }
        }
        viewModelScope.launch {
            val created = repository.getCreatedTasks()
            _uiState.value = _uiState.value.copy(
                createdTasks = created.getOrDefault(_uiState.value.createdTasks), isLoadingCreated = false,
                loadFailed = _uiState.value.loadFailed || created.isFailure,
            )
            created.exceptionOrNull()?.let { errorMessage.value = it.message ?: "Не удалось загрузить задачи" }
        }
    }

    /** Opens [task]: shows it at once and then as the server holds it now, unless its status changed meanwhile. */
    fun openTask(task: Task) {
        openedTask.value = task
        viewModelScope.launch {
            repository.getTask(task.id).onSuccess { fresh -> if (openedTask.value == task) openedTask.value = fresh }
        }
    }

    fun closeTask() {
        openedTask.value = null
    }

    /** Moves task [taskId] to [status]; the lists (and the opened task) then show the server's copy. */
    suspend fun changeTaskStatus(taskId: String, status: String) {
        _uiState.value = _uiState.value.copy(updatingTaskId = taskId)
        repository.updateTaskStatus(taskId, status)
            .onSuccess { updated ->
                val replace = { list: List<Task> -> list.map { if (it.id == updated.id) updated else it } }
                _uiState.value = _uiState.value.copy(myTasks = replace(_uiState.value.myTasks), createdTasks = replace(_uiState.value.createdTasks))
                if (openedTask.value?.id == updated.id) openedTask.value = updated
            }
            .onFailure { errorMessage.value = it.message ?: "Не удалось изменить статус задачи" }
        _uiState.value = _uiState.value.copy(updatingTaskId = null)
    }

    /** After a creation: the message says how many tasks were set (and how many went unconfirmed), and the lists reload. */
    fun handleBatch(batch: TaskBatch) {
        val unconfirmed = if (batch.unconfirmedIds.isEmpty()) "" else ". Не подтверждено: ${batch.unconfirmedIds.size}"
        _uiState.value = _uiState.value.copy(taskCreationMessage = "Создано задач: ${batch.createdIds.size}$unconfirmed")
        refresh()
    }

    /** A completed task goes back to work, any other one is completed. */
    fun toggleTaskStatus(task: Task, isCompleted: Boolean) {
        viewModelScope.launch { changeTaskStatus(task.id, if (isCompleted) "in_progress" else "done") }
    }
}
