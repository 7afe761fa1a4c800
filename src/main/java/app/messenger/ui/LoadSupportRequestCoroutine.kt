/*
 * Marks a support request as closed or reopened through the repository, keyed by the request id.
 * On success it clears the error, reloads messages and posts a "question closed" or "curator
 * called again" notice. On failure it posts the error message, which may be null.
 */
package app.messenger.ui

import com.talvitor.work.data.models.SupportRequestDTO
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel

suspend fun loadSupportRequestCoroutine(
    viewModel: ConversationViewModel,
    request: SupportRequestDTO,
    closed: Boolean,
) {
    viewModel.repository.setSupportRequestClosed(
        conversationId = request.id,
        closed = closed,
    ).onSuccess {
        viewModel.clearError()
        viewModel.reloadMessages()
        viewModel.uiState.value = viewModel.uiState.value.copy(
            infoMessage = if (closed) "Вопрос закрыт" else "Позвали куратора снова"
        )
    }.onFailure { error ->
        viewModel.uiState.value = viewModel.uiState.value.copy(
            infoMessage = error.message
        )
    }
    // This runs after either branch, so isSending is reset whether the repository call succeeded
    // or failed.
    viewModel.uiState.value = viewModel.uiState.value.copy(isSending = false)
}
