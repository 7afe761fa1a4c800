/*
 * Applies live WebSocket events to a ConversationViewModel's state for one open thread. As a
 * FlowCollector, each emitted event goes through emit to handleEvent, which ignores most events
 * for other threads and otherwise rewrites viewModel.state by copying it. New messages go through
 * insertMessage, which filters by topic, replaces or appends, then marks the thread read on the
 * server and over the socket. State, job, repo and webSocket all live on the shared view model, so
 * this class keeps nothing of its own between events.
 */
package app.messenger.ui

import androidx.lifecycle.viewModelScope
import app.work.repository.ChatRequestsRepositoryImpl
import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.data.remote.websocket.WsEvent
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Handles WebSocket events for the open conversation.
 */
class ConversationEventCollector(
    private val viewModel: ConversationViewModel,
) : FlowCollector<WsEvent> {

    /**
     * Called once per event by the collected flow; handleEvent does the work and can also be
     * called directly.
     */
    override suspend fun emit(value: WsEvent) {
        handleEvent(value)
    }

    suspend fun handleEvent(event: WsEvent) {
        when (event) {
            is WsEvent.NewMessage -> {
                if (event.threadId != viewModel.threadId) return
                val message = try {
                    // A decode failure, or any exception from the cast or caching below, lands in
                    // the catch, reports an error and drops the event without touching state.
                    val dto = viewModel.json.decodeFromJsonElement<MessengerMessageDTO>(event.messageJson)
                    val currentUserId = viewModel.state.value.currentUserId
                    // Messages sent by the signed-in user are written to the local cache
                    val repository = viewModel.repo as ChatRequestsRepositoryImpl
                    val session = repository.session
                    val token = session.getToken()
                    // Caching needs all three: a token, the session's user matching the state's
                    // currentUserId, and the sender being that user; messages from others are
                    // still inserted but not cached here.
                    if (token != null && session.getUserId() == currentUserId && dto.senderId == currentUserId) {
                        repository.cacheMessages(listOf(dto), token, currentUserId)
                    }
                    dto
                } catch (_: Exception) {
                    viewModel.reportError()
                    return
                }
                insertMessage(message)
            }

            is WsEvent.ThreadUpdated -> {
                if (event.threadId != viewModel.threadId) return
                // Refetches the whole thread list and picks this thread; on failure, or when the
                // id is absent from the list, the current thread value stays unchanged.
                viewModel.repo.getThreads().onSuccess { list ->
                    val updated = list.find { it.id == viewModel.threadId }
                    if (updated != null) {
                        viewModel.state.value = viewModel.state.value.copy(thread = updated)
                    }
                }
            }

            is WsEvent.Typing -> {
                if (event.threadId != viewModel.threadId) return
                // Typing events from the current user are skipped, so one's own typing is never
                // shown.
                if (event.userId != viewModel.state.value.currentUserId) {
                    viewModel.state.value = viewModel.state.value.copy(typingUserName = event.userName)
                    // Cancelling the previous job restarts the timeout: while typing events keep
                    // arriving, only the job launched for the latest one is left to run
                    // clearTypingAfterDelay.
                    viewModel.job?.cancel()
                    viewModel.job = viewModel.viewModelScope.launch {
                        viewModel.clearTypingAfterDelay()
                    }
                }
            }

            is WsEvent.Read -> {
                // A null thread or missing type counts as not direct, so read receipts apply only
                // in direct threads whose type is already loaded.
                val isDirect = (viewModel.state.value.thread?.type ?: "") == "direct"
                if (event.threadId == viewModel.threadId && isDirect) {
                    if (event.userId != viewModel.state.value.currentUserId) {
                        val selfId = viewModel.state.value.currentUserId
                        // When someone else reads the thread, every own unread message is marked
                        // read at once; messages from others or already read are kept as they are.
                        viewModel.state.value = viewModel.state.value.copy(
                            messages = viewModel.state.value.messages.map { msg ->
                                if (msg.senderId == selfId && !msg.isRead) msg.copy(isRead = true) else msg
                            },
                        )
                    }
                }
            }

            is WsEvent.MessageEdited -> {
                if (event.threadId != viewModel.threadId) return
                try {
                    // The edited copy replaces the entry with the same id in place; with no
                    // matching id the list is unchanged, and a decode failure is dropped without
                    // reporting an error, unlike new messages.
                    val edited = viewModel.json.decodeFromJsonElement<MessengerMessageDTO>(event.messageJson)
                    viewModel.state.value = viewModel.state.value.copy(
                        messages = viewModel.state.value.messages.map { current ->
                            if (current.id == edited.id) edited else current
                        },
                    )
                } catch (_: Exception) {
                }
            }

            is WsEvent.Connected -> {
                // The last entry's id becomes sinceId. With no messages or a null id, nothing is
                // reloaded.
                val lastMessage = viewModel.state.value.messages.lastOrNull() ?: return
                val sinceId = lastMessage.id ?: return
                // loadNewMessages runs in its own coroutine in viewModelScope, so handleEvent
                // returns without waiting for it.
                viewModel.viewModelScope.launch {
                    viewModel.loadNewMessages(sinceId)
                }
            }

            else -> Unit
        }
    }

    private suspend fun insertMessage(message: MessengerMessageDTO) {
        try {
            // With no topicId every message matches; topicId "general" accepts only messages whose
            // topicId is null; otherwise the ids must be equal. E.g. topicId "general" and
            // message.topicId "t1" returns early without marking anything read.
            val belongsToTopic = when {
                viewModel.topicId == null -> true
                viewModel.topicId == "general" -> message.topicId == null
                else -> message.topicId == viewModel.topicId
            }
            if (!belongsToTopic) return

            // A clientMsgId matching a local entry gives that entry's index so it can be replaced
            // in place; with a null clientMsgId or no match the index is -1.
            val clientMsgId = message.clientMsgId
            val existingPendingIndex = clientMsgId?.let { cid ->
                viewModel.state.value.messages.indexOfFirst { it.clientMsgId == cid }
            } ?: -1

            // A message whose id is already listed leaves state untouched, and this check wins
            // over the pending replacement; a null id here matches any entry whose id is also
            // null.
            val alreadyKnownFromServer = viewModel.state.value.messages.any { it.id == message.id }

            viewModel.state.value = when {
                alreadyKnownFromServer -> viewModel.state.value
                existingPendingIndex >= 0 -> {
                    val replaced = viewModel.state.value.messages.toMutableList()
                    replaced[existingPendingIndex] = message
                    // Replacing or appending also sets typingUserName to null, so the typing
                    // indicator disappears when a message arrives.
                    viewModel.state.value.copy(messages = replaced, typingUserName = null)
                }

                else -> viewModel.state.value.copy(
                    messages = viewModel.state.value.messages + message,
                    typingUserName = null,
                )
            }
            // Read marking runs even when the message was already known, on both the repository
            // and the socket; an exception from either is caught and reported.
            viewModel.repo.markRead(viewModel.threadId)
            viewModel.webSocket.sendRead(viewModel.threadId)
        } catch (_: Exception) {
            viewModel.reportError()
        }
    }
}
