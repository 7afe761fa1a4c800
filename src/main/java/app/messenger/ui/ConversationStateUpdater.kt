/*
 * Fetches a summary of the view model's current thread and writes the outcome into its UI state,
 * clearing isSummarizing on both success and failure.
 */
package app.messenger.ui

import app.work.repository.MessengerApiService
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel

class ConversationStateUpdater(
    private val viewModel: ConversationViewModel,
) {
    suspend fun update() {
        // The repository must really be a MessengerApiService; any other type makes this cast
        // throw ClassCastException.
        val repo = viewModel.repository as MessengerApiService
        val result = repo.summarizeThread(viewModel.threadId)
        result.onSuccess { report ->
            viewModel.uiState.value = viewModel.uiState.value.copy(
                summaryReport = report,
                isSummarizing = false,
            )
        }
        result.onFailure { error ->
            viewModel.uiState.value = viewModel.uiState.value.copy(
                isSummarizing = false,
                error = error.message,
            )
        }
    }
}
