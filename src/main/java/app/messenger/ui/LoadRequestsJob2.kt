/*
 * Loads chat requests into the view model's state: it sets the loading flag, then on success
 * stores the list and clears any error, or on failure stores the exception message or a fallback
 * text.
 */
package app.messenger.ui

import app.work.repository.ChatRequestsRepository
import com.talvitor.work.presentation.screens.messenger.ChatRequestsViewModel

internal suspend fun loadRequestsJob2(viewModel: ChatRequestsViewModel) {
    viewModel.mutableState.value = viewModel.mutableState.value.copy(isLoading = true)
    (viewModel.repository as ChatRequestsRepository).getRequests()
        .onSuccess { requests -> viewModel.mutableState.value = viewModel.mutableState.value.copy(items = requests, isLoading = false, error = null) }
        .onFailure { throwable -> viewModel.mutableState.value = viewModel.mutableState.value.copy(isLoading = false, error = throwable.message ?: "Не удалось загрузить запросы") }
}
