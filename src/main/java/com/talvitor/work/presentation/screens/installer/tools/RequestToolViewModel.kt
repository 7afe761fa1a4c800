package com.talvitor.work.presentation.screens.installer.tools

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.work.repository.RequestRepository
import app.installer.requesttool.RequestToolUiState

@HiltViewModel
class RequestToolViewModel @Inject constructor(
    private val taskRepository: RequestRepository
) : ViewModel() {

    private val _state = MutableStateFlow(RequestToolUiState())
    val state: MutableStateFlow<RequestToolUiState> get() = _state

    /** The form; the screen's field setters and the reset after sending write it. */
    val mutableState: MutableStateFlow<RequestToolUiState> get() = _state

    /**
     * Sends the request to foreman [foremanId] as a task for him. The send button runs the
     * first-commit step (ActionDispatcher 27): it requires the tool's name, marks the form loading
     * and calls this.
     */
    suspend fun submitToolRequest(toolName: String, comment: String, foremanId: String) {
        taskRepository.createTask(
            title = "Запрос инструмента: $toolName",
            description = comment.ifEmpty { null },
            assignedTo = foremanId,
            meta = mapOf("kind" to "tool_request", "tool_name" to toolName),
        ).onSuccess {
            _state.value = _state.value.copy(isLoading = false, isSuccess = true)
        }.onFailure {
            _state.value = _state.value.copy(isLoading = false, error = it.message ?: "Не удалось отправить запрос")
        }
    }
}
