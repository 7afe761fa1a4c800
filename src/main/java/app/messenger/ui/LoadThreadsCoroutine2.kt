/*
 * Loads threads through the view model's repository and only on success writes their count into
 * the view model's unread-count flow, so a failure leaves it unchanged.
 */
package app.messenger.ui

import app.work.repository.ChatRequestsRepository
import com.talvitor.work.presentation.screens.messenger.ThreadListViewModel

class LoadThreadsCoroutine2(val viewModel: ThreadListViewModel) {

    suspend fun run() {
        (viewModel.messengerRepository as ChatRequestsRepository).getThreads()
            .onSuccess { threads ->
                viewModel.unreadCountFlow.value = threads.size
            }
    }
}
