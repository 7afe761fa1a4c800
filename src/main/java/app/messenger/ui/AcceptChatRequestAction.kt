/*
 * Accepts a chat request on the view model's scope. On success the request leaves the list and its
 * thread id becomes openedThreadId; on failure an error text is set. Both branches clear busyId.
 */
package app.messenger.ui

import androidx.lifecycle.viewModelScope
import app.work.repository.ChatRequestDto
import com.talvitor.work.presentation.screens.messenger.ChatRequestsViewModel
import kotlinx.coroutines.launch

internal fun acceptRequest(viewModel: ChatRequestsViewModel, request: ChatRequestDto) {
    viewModel.viewModelScope.launch {
        viewModel.repository.accept(request.id)
            .onSuccess { thread ->
                viewModel.mutableState.value = viewModel.mutableState.value.copy(
                    items = viewModel.mutableState.value.items.filterNot { it.id == request.id },
                    busyId = null,
                    openedThreadId = thread.id,
                )
            }
            .onFailure { error ->
                viewModel.mutableState.value = viewModel.mutableState.value.copy(
                    busyId = null,
                    error = error.message ?: "Не удалось принять запрос",
                )
            }
    }
}
