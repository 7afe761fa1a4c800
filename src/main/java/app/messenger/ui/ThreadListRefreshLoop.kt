/*
 * Each pass waits first and skips fetching while offline. Otherwise it writes the fetched threads
 * and unread count into the view model's flows and calls observeThreads.
 */
package app.messenger.ui

import app.tools.ui.ErrorScreen
import com.talvitor.work.data.remote.websocket.WsConnectionState
import com.talvitor.work.presentation.screens.messenger.ThreadListViewModel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Периодически обновляет список тредов и счётчик непрочитанных, пока корутина активна.
 */
internal class ThreadListRefreshLoop(
    private val viewModel: ThreadListViewModel
) {
    suspend fun run() {
        // Интервал опроса: 30 с при подключённом WebSocket, иначе 10 с.
        while (currentCoroutineContext().isActive) {
            val connectionState = viewModel.messengerWebSocket.getConnectionState().value
            // The connection state is read anew on each pass, so the interval follows connection
            // changes; the first fetch happens only after one full interval.
            delay(if (connectionState == WsConnectionState.CONNECTED) 30_000L else 10_000L)
            if (!ErrorScreen.isNetworkAvailable()) {
                continue
            }
            // Failed calls are ignored, and the flows keep their previous values.
            viewModel.messengerRepository.getThreads().onSuccess { roles -> viewModel.rolesFlow.value = roles }
            viewModel.messengerRepository.getUnreadThreads().onSuccess { unread -> viewModel.unreadCountFlow.value = unread.size }
            viewModel.observeThreads()
        }
    }
}
