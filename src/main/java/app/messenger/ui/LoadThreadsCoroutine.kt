/*
 * Fetches the thread list for the thread list screen and publishes it to threadsFlow.
 */
package app.messenger.ui

import app.work.repository.ChatRequestsRepository
import com.talvitor.work.presentation.screens.messenger.ThreadListViewModel

class LoadThreadsCoroutine(private val viewModel: ThreadListViewModel) {
    suspend operator fun invoke() {
        val result = (viewModel.messengerRepository as ChatRequestsRepository).getThreads()
        if (result.isSuccess) {
            viewModel.threadsFlow.value = result.getOrThrow()
        }
        // On failure, the exception message is written to selectedThreadFlow, and threadsFlow
        // keeps its previous value.
        result.exceptionOrNull()?.let { viewModel.selectedThreadFlow.value = it.message }
    }
}
