package app.messenger.ui

import com.talvitor.work.presentation.screens.messenger.ConversationViewModel

/**
 * Сохраняет новый текст сообщения и подменяет сообщение с тем же id в списке;
 * текст ошибки попадает в infoMessage.
 */
suspend fun ConversationViewModel.editMessage(messageId: String, newText: String) {
    chatRepository.editMessage(threadId, messageId, newText)
        .onSuccess { updated ->
            val refreshed = _uiState.value.messages.map {
                // The match is on updated.id. If no message in the list has that id, the list
                // stays unchanged.
                if (it.id == updated.id) updated else it
            }
            // Only messages is replaced. All other fields keep their current values.
            _uiState.value = _uiState.value.copy(messages = refreshed)
        }
        .onFailure { _uiState.value = _uiState.value.copy(infoMessage = it.message) }
}
