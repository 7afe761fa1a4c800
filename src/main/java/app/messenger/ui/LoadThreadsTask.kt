/*
 * Fetches threads from the repository, storing a successful list in rolesFlow and a failure's
 * message in selectedThreadFlow, with loadingFlow set true around the request.
 */
package app.messenger.ui

import com.talvitor.work.presentation.screens.messenger.ThreadListViewModel

/** Загрузка списка тредов: флаг загрузки, запрос, запись результата или ошибки. */
class LoadThreadsTask(private val viewModel: ThreadListViewModel) {
    suspend fun run() {
        viewModel.loadingFlow.value = true
        val result = viewModel.messengerRepository.fetchThreads()
        result.onSuccess { viewModel.rolesFlow.value = it }
        result.exceptionOrNull()
            ?.let { viewModel.selectedThreadFlow.value = it.message }
        viewModel.loadingFlow.value = false
    }
}
