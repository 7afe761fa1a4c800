/*
 * Loads one thread's details for the group info screen: it marks loading, fetches all threads,
 * picks the one whose id equals threadId and copies its name into the editable name field.
 */
package app.messenger.ui

import app.work.repository.ChatRequestsRepository
import com.talvitor.work.data.models.ThreadDTO
import com.talvitor.work.presentation.screens.messenger.GroupInfoViewModel

class LoadThreadInfoCoroutine(
    private val viewModel: GroupInfoViewModel,
    private val threadId: String
) {
    suspend operator fun invoke() {
        // Loading is flagged before the request starts, and a missing user id is stored as an
        // empty string.
        viewModel.state.value = viewModel.state.value.copy(
            isLoading = true,
            currentUserId = viewModel.userSession.dataSource.getUserId() ?: ""
        )

        val result = (viewModel.chatRepository as ChatRequestsRepository).getAllThreads()
        if (result.isSuccess) {
            // If no thread matches, thread becomes null and editName becomes empty.
            val thread = (result.getOrNull() as List<ThreadDTO>).find { it.id == threadId }
            viewModel.state.value = viewModel.state.value.copy(
                thread = thread,
                isLoading = false,
                editName = thread?.name ?: ""
            )
        }

        // On failure, loading is switched off and the exception message becomes the error.
        result.exceptionOrNull()?.let {
            viewModel.state.value = viewModel.state.value.copy(isLoading = false, error = it.message)
        }
    }
}
