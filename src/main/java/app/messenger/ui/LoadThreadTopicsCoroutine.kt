/*
 * Waits 400 ms, raises refreshingFlow, fetches the thread's topics into mutedFlow, and lowers the
 * flag when done.
 */
package app.messenger.ui

import com.talvitor.work.presentation.screens.messenger.ThreadListViewModel
import kotlinx.coroutines.delay

suspend fun loadThreadTopicsCoroutine(viewModel: ThreadListViewModel, threadId: String) {
    delay(400L)
    viewModel.refreshingFlow.value = true
    val result = viewModel.messengerRepository.fetchTopics(threadId)
    result.getOrNull()?.let { viewModel.mutedFlow.value = it }
    // A failed fetch empties the list rather than keeping stale topics.
    result.exceptionOrNull()?.let { viewModel.mutedFlow.value = emptyList() }
    viewModel.refreshingFlow.value = false
}
