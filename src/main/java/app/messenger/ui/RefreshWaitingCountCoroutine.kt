/*
 * Refreshes the count of support inbox entries whose status is waiting, reading only the first
 * page. It then publishes the connection status and that count to the thread list view model.
 */
package app.messenger.ui

import com.talvitor.work.data.models.SupportInboxResponse
import com.talvitor.work.presentation.screens.messenger.ThreadListViewModel

class RefreshWaitingCountCoroutine(
    private val viewModel: ThreadListViewModel
) {
    suspend operator fun invoke() {
        val inboxResult = viewModel.messengerRepository.getSupportInbox(status = "waiting", page = 1)
        // A failed fetch marks the screen disconnected and resets the count in pageFlow to 0.
        if (inboxResult.isFailure) {
            viewModel.connectedFlow.value = false
            viewModel.pageFlow.value = 0
            return  // Early return for failure case
        }
        
        // Success case
        val response = inboxResult.getOrNull() as SupportInboxResponse
        // Connection is checked through checkConnected only after a successful fetch.
        val connected = ThreadListViewModel.checkConnected(viewModel)
        viewModel.connectedFlow.value = connected
        
        // Set count based on whether we're connected
        val finalCount = if (connected) response.waitingCount else 0
        // For example, a connected screen with waitingCount 5 stores 5, and a disconnected one
        // stores 0 whatever the inbox says.
        viewModel.pageFlow.value = finalCount
    }
}
