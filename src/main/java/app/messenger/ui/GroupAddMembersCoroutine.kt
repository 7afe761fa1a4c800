/*
 * Adds one member to the current group thread through the chat repository and folds the outcome
 * into the view model state: the returned thread on success, a prefixed error message on failure.
 */
package app.messenger.ui

import app.work.repository.ChatRequestsRepository
import com.talvitor.work.data.models.ThreadDTO
import com.talvitor.work.presentation.screens.messenger.GroupInfoViewModel

class GroupAddMembersCoroutine(
    private val viewModel: GroupInfoViewModel,
    private val members: String
) {
    suspend operator fun invoke() {
        // The single members string is wrapped into a one-element list, and the repository is cast
        // with as, which throws if it is not a ChatRequestsRepository.
        val result = (viewModel.chatRepository as ChatRequestsRepository).addMembers(
            viewModel.threadId,
            listOf(members)
        )
        if (result.isSuccess) {
            val thread = result.getOrNull() as ThreadDTO
            // A successful add also clears any earlier error.
            viewModel.state.value = viewModel.state.value.copy(
                thread = thread,
                error = null
            )
        }
        // Runs only on failure, since exceptionOrNull is null for a successful Result, and it
        // leaves the thread as it was.
        result.exceptionOrNull()?.let {
            viewModel.state.value = viewModel.state.value.copy(
                error = "\u041e\u0448\u0438\u0431\u043a\u0430 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u044f: ${it.message}"
            )
        }
    }
}
