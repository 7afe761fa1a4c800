package app.messenger.ui

import app.tools.ui.ErrorScreen
import app.work.repository.ChatRepository
import com.talvitor.work.data.remote.websocket.WsConnectionState
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Re-pulls the latest page of messages every few seconds, while optimistic (sending / failed /
 * error) bubbles the server page doesn't carry yet are preserved.
 *
 * Waits 15 s between rounds while the socket is connected and 3 s while it isn't, and keeps the
 * existing message list when the merged list has the same size and the same last message.
 */
private suspend fun CoroutineScope.reconcileMessages(viewModel: ConversationViewModel) {
    while (isActive) {
        val connected = viewModel.webSocket.connectionState.value == WsConnectionState.CONNECTED
        // The socket state is read before the wait, so a change during the delay only affects the
        // next round's interval.
        delay(if (connected) 15_000L else 3_000L)
        if (!ErrorScreen.canSync()) continue

        val (fetched, more) = viewModel.repository.fetchMessages(viewModel.threadId, null, viewModel.cursor)
            .getOrNull() ?: continue
        val current = viewModel.state.value.messages

        val optimistic = current.filter {
            it.syncStatus == "sending" || it.syncStatus == "failed" || it.syncStatus == "error"
        }
        val byId = fetched.map { it.id }.toSet()
        val byClientId = fetched.mapNotNull { it.clientMsgId }.toSet()
        // A local bubble is dropped once the page carries it by id, or by clientMsgId when it has
        // one. A null clientMsgId matches by id only.
        val unmatched = optimistic.filter { o ->
            o.id !in byId && (o.clientMsgId == null || o.clientMsgId !in byClientId)
        }

        // Unconfirmed local bubbles always go after the fetched page.
        val older = current.filter { c -> c !in optimistic && c.id !in byId }
        val merged = older + fetched + unmatched
        if (merged.size == current.size && merged.lastOrNull()?.id == current.lastOrNull()?.id) {
            continue // same size and same last message: keep the current list
        }
        // hasMoreMessages is replaced too. markRead below runs only on rounds that get past the
        // skip above.
        viewModel.state.value = viewModel.state.value.copy(messages = merged, hasMoreMessages = more)
        // mark the thread as read after the list was updated
        (viewModel.repository as ChatRepository).markRead(viewModel.threadId)
    }
}
