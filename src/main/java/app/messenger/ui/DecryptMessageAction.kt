/*
 * Decrypts one message in the view model's current conversation through the repository and merges
 * the outcome into the conversation UI state.
 */
package app.messenger.ui

import app.work.repository.ChatRequestsRepository
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel

class DecryptMessageAction(private val viewModel: ConversationViewModel, private val messageId: String) {
    suspend fun invoke() {
        val result = (viewModel.repository as ChatRequestsRepository).decryptMessage(viewModel.conversationId, messageId)
        // Success replaces the message whose id matches the returned message. Both branches remove
        // messageId from transcribingMessageIds, so the pending marker also clears on failure,
        // where the exception text, or a fallback, becomes the error.
        result.onSuccess { decrypted ->
            viewModel.uiState.value = viewModel.uiState.value.copy(
                messages = viewModel.uiState.value.messages.map { if (it.id == decrypted.id) decrypted else it },
                transcribingMessageIds = viewModel.uiState.value.transcribingMessageIds - messageId
            )
        }.onFailure {
            viewModel.uiState.value = viewModel.uiState.value.copy(
                transcribingMessageIds = viewModel.uiState.value.transcribingMessageIds - messageId,
                error = it.message ?: "Не удалось расшифровать"
            )
        }
    }
}
