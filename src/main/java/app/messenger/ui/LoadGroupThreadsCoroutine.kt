/*
 * Fetches threads from the chat repository and stores them as the contacts list in the group info
 * state.
 */
package app.messenger.ui

import app.work.repository.ChatRequestsRepository
import com.talvitor.work.presentation.screens.messenger.GroupInfoViewModel

class LoadGroupThreadsCoroutine(private val viewModel: GroupInfoViewModel) {
    suspend operator fun invoke() {
        val result = (viewModel.chatRepository as ChatRequestsRepository).getThreads()
        // On failure nothing is written, so the previous contacts and error stay unchanged.
        if (result.isSuccess) {
            viewModel.state.value = viewModel.state.value.copy(
                contacts = result.getOrThrow()
            )
        }
    }
}
