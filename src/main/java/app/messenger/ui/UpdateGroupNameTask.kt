/*
 * Sends the new group name for the current threadId; on success it launches
 * LoadThreadInfoCoroutine to reload that thread, and on failure it copies the exception message
 * into the uiState error field.
 */
package app.messenger.ui

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.messenger.GroupInfoViewModel
import kotlinx.coroutines.launch

/**
 * Запрос к репозиторию по текущему треду: при успехе перечитывает данные треда,
 * при ошибке выставляет `error`.
 */
class UpdateGroupNameTask(private val viewModel: GroupInfoViewModel, private val newName: String) {
    suspend fun run() {
        val result = viewModel.chatRepository.updateGroupName(viewModel.threadId, newName)
        if (result.isSuccess) {
            val id = viewModel.threadId
            viewModel.threadId = id
            // The reload is launched separately, so run() returns before it completes.
            viewModel.viewModelScope.launch { LoadThreadInfoCoroutine(viewModel, id).run() }
        }
        result.exceptionOrNull()?.let { e ->
            viewModel.uiStateFlow.value =
                viewModel.uiStateFlow.value.copy(error = "Ошибка удаления: ${e.message}")
        }
    }
}
