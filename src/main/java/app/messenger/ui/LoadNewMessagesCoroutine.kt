/*
 * Fetches the messages after a cursor for the view model's thread and appends only the unseen ones
 * to the UI state. A failed fetch or an empty result leaves the state untouched.
 */
package app.messenger.ui

import app.work.repository.ChatRequestsRepository
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel

class LoadNewMessagesCoroutine(
    val `$viewModel`: ConversationViewModel,
    val `$cursor`: String,
) {
    suspend operator fun invoke() {
        val repo = `$viewModel`.repository as ChatRequestsRepository
        val newMsgs = repo.fetchNewMessages(`$viewModel`.threadId, `$cursor`).getOrNull()
        if (!newMsgs.isNullOrEmpty()) {
            val current = `$viewModel`.uiState.value.messages
            // The set keeps the duplicate check linear: with known ids {a, b} and fetched {b, c},
            // only c is appended.
            val knownIds = current.map { msg -> msg.id }.toHashSet()
            // Messages tagged with another thread are dropped as well.
            val fresh = newMsgs.filter { msg ->
                msg.id !in knownIds && msg.threadId == `$viewModel`.threadId
            }
            if (fresh.isNotEmpty()) {
                `$viewModel`.uiState.value = `$viewModel`.uiState.value.copy(
                    messages = current + fresh,
                )
                // Reached only when something was appended, so a refetch that brings back only
                // shown messages marks nothing as read.
                repo.markThreadRead(`$viewModel`.threadId)
            }
        }
    }
}
