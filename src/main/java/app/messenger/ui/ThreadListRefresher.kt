/*
 * Asks the repository to update one thread and calls observeUnreadCount only on success, dropping
 * any failure silently.
 */
package app.messenger.ui

import com.talvitor.work.presentation.screens.messenger.ThreadListViewModel

suspend fun refreshThreadList(viewModel: ThreadListViewModel, threadId: String, loadMore: Boolean) {
    val result = viewModel.messengerRepository.updateThread(threadId, loadMore)
    if (result.isSuccess) {
        viewModel.observeUnreadCount()
    }
}
