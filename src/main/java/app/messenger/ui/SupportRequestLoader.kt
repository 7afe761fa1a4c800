/*
 * Fetches one support request by id and updates the conversation UI state from the outcome.
 */
package app.messenger.ui

import com.talvitor.work.data.models.SupportRequestDTO
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel

/** Runs the support request call, reloads on success, reports the error on failure and ends loading. */
internal class SupportRequestLoader(
    private val viewModel: ConversationViewModel,
    private val request: SupportRequestDTO
) {
    suspend fun load() {
        val result = viewModel.messengerRepository.getSupportRequest(request.id)
        // On success, messages reload before the support request list, and the fetched value
        // itself is not used.
        if (result.isSuccess) {
            viewModel.loadMessages()
            viewModel.loadSupportRequests()
        }
        result.exceptionOrNull()?.let { error ->
            viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
                infoMessage = error.message
            )
        }
        // Cleared last, after any error message is set, whether the call succeeded or failed.
        viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(isSupportRequestLoading = false)
    }
}
