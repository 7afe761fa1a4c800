/*
 * Deletes a message in the view model's thread and writes the result into its UI state flow.
 */
package app.messenger.ui

import com.talvitor.work.presentation.screens.messenger.ConversationViewModel

/**
 * Deletes a message and replaces it in the list with the message returned by the server.
 */
internal suspend fun deleteMessageCoroutine(viewModel: ConversationViewModel, messageId: String) {
    val result = viewModel.messengerRepository.deleteMessage(viewModel.threadId, messageId)
    if (result.isSuccess) {
        val updated = result.getOrThrow()
        // The state is read after the suspending call, so the copy starts from the latest
        // messages.
        val currentState = viewModel.uiStateFlow.value
        val messages = currentState.messages
        // Only entries whose id matches are replaced. If no entry matches, the contents stay the
        // same.
        val mapped = messages.map { message ->
            if (message.id == messageId) updated else message
        }
        viewModel.uiStateFlow.value = currentState.copy(messages = mapped)
    }
    // A failure puts a prefixed message into the state's error field.
    result.exceptionOrNull()?.let { error ->
        viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(
            error = "Ошибка удаления: ${error.message}"
        )
    }
}
