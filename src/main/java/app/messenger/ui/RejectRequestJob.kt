/*
 * Rejects a chat request through the repository and updates the view model's state: success
 * removes every item with that id and sets an info notice, failure records an error, and both
 * outcomes clear busyId.
 */
package app.messenger.ui

import app.work.repository.ChatRequestDto
import app.work.repository.ChatRequestsRepository
import com.talvitor.work.presentation.screens.messenger.ChatRequestsViewModel

internal suspend fun rejectRequestJob(viewModel: ChatRequestsViewModel, request: ChatRequestDto) {
    (viewModel.repository as ChatRequestsRepository).rejectRequest(request.id)
        .onSuccess {
            val state = viewModel.mutableState.value
            // Drop the rejected request from the list.
            viewModel.mutableState.value = state.copy(items = state.items.filterNot { item -> item.id == request.id }, busyId = null, info = "Запрос отклонён")
        }
        .onFailure { throwable ->
            val state = viewModel.mutableState.value
            // The request stays in the list, and the error is the exception message or a fallback
            // text.
            viewModel.mutableState.value = state.copy(busyId = null, error = throwable.message ?: "Не удалось отклонить запрос")
        }
}
