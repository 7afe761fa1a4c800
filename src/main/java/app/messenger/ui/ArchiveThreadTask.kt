package app.messenger.ui

import com.talvitor.work.presentation.screens.messenger.ThreadListViewModel

/** Архивирует тред через репозиторий и затем вызывает observeUnreadCount(). */
class ArchiveThreadTask(private val viewModel: ThreadListViewModel, private val threadId: String) {
    suspend fun run() {
        viewModel.messengerRepository.archiveThread(threadId)
        // Called once archiveThread returns; its result is not checked.
        viewModel.observeUnreadCount()
    }
}
