/*
 * Reloads a thread's topics into UI state and clears the loading flag whichever way the call ends.
 * It then finds the same thread among all threads to refresh the header name and participant
 * counts.
 */
package app.messenger.ui

import com.talvitor.work.presentation.screens.messenger.TopicsViewModel

internal suspend fun TopicsViewModel.refreshTopics() {
    val topicsResult = messengerRepository.getTopics(threadId)
    topicsResult.getOrNull()?.let { topics ->
        uiStateFlow.value = uiStateFlow.value.copy(topics = topics, isLoading = false, error = null)
    }
    topicsResult.exceptionOrNull()?.let { error ->
        uiStateFlow.value = uiStateFlow.value.copy(isLoading = false, error = error.message)
    }
    // This runs even when loading topics failed; a failed call or an absent thread leaves the
    // header fields as they were.
    messengerRepository.getThreads()
        .getOrNull()
        ?.firstOrNull { it.id == threadId }
        ?.let { thread ->
            uiStateFlow.value = uiStateFlow.value.copy(
                threadName = thread.displayName,
                participantsCount = thread.participants.size,
                onShiftCount = thread.participants.count { it.onShift },
            )
        }
}
