/*
 * Creates a group chat through the view model's team repository, cast to TeamRepositoryImpl. The
 * new chat id goes to onCreated; on failure the error text, or a fixed fallback, goes into
 * selectedTaskState.
 */
package app.foreman.ui

import com.talvitor.work.presentation.screens.foreman.ForemanViewModel
import repository.TeamRepositoryImpl

class CreateGroupChatContinuation(private val viewModel: ForemanViewModel, private val onCreated: (String) -> Unit) {
    suspend fun run() {
        (viewModel.teamRepository as TeamRepositoryImpl).createGroupChat()
            .onSuccess { chatId ->
                onCreated(chatId)
            }.onFailure { error ->
                viewModel.selectedTaskState.value = error.message ?: "Ошибка создания группового чата"
            }
    }
}
