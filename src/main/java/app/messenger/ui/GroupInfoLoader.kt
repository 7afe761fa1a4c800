/*
 * Loads one thread for the view model's current user and writes the outcome into its UI state: a
 * loaded thread replaces the shown one and clears editing and error, and a failure writes only an
 * error text, leaving the thread as it was.
 */
package app.messenger.ui

import com.talvitor.work.presentation.screens.messenger.GroupInfoViewModel

internal suspend fun GroupInfoLoader(viewModel: GroupInfoViewModel, threadId: String) {
    val result = viewModel.repository.fetchThread(viewModel.currentUserId, threadId)
    result.getOrNull()?.let { thread ->
        viewModel.uiState.value = viewModel.uiState.value.copy(thread = thread, editing = false, error = null)
    }
    result.exceptionOrNull()?.let {
        viewModel.uiState.value = viewModel.uiState.value.copy(error = "Ошибка: ${it.message}")
    }
}
