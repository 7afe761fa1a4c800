/*
 * Holds one curator chat's state in a StateFlow, writing each change by copying the current value.
 * open stores the ticket id and hands off to loadTicket. sendMessage, loadMessages and
 * retryPendingMessages return at once while conversationId is null. An answer that fails to send
 * is queued in pendingAnswers, and it leaves the queue when a later send of the same text
 * succeeds.
 */
package com.talvitor.work.presentation.screens.chat

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio.AudioRecorder
import app.chat.ui.ConversationUiState as ChatConversationState
import app.chat.ui.loadTicket
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.work.repository.ChatApi2 as ChatRepository

@HiltViewModel
class CuratorChatConversationViewModel @Inject constructor(
    internal val chatRepository: ChatRepository,
    @ApplicationContext internal val appContext: Context
) : ViewModel() {

    private val _state = MutableStateFlow(
        ChatConversationState("", emptyList(), "", null, null, false, false, false, false, 0L, null)
    )
    val state: StateFlow<ChatConversationState> = _state.asStateFlow()

    internal var conversationId: String? = null
    internal var subscription: AudioRecorder? = null
    internal var pendingJob: Job? = null
    internal var observeJob: Job? = null

    /** Answers whose sending failed; sent again when the chat is opened (retryPendingMessages). */
    private val pendingAnswers = mutableListOf<String>()

    /** Opens the chat [ticketId] and loads its messages. */
    fun open(ticketId: String) {
        // Reopening the chat that is already current does nothing, so its messages are not
        // reloaded.
        if (conversationId == ticketId) return
        _state.value = _state.value.copy(ticketId = ticketId)
        loadTicket(ticketId)
    }

    /** Sends the answers of the open chat that failed before, oldest first; one that fails again stays. */
    internal suspend fun retryPendingMessages() {
        val convoId = conversationId ?: return
        // Iterates over a copy because successful sends remove entries from the list; each answer
        // is awaited before the next, so the order is kept.
        for (text in pendingAnswers.toList()) {
            chatRepository.answer(convoId, text).onSuccess { sent ->
                pendingAnswers.remove(text)
                _state.value = _state.value.copy(messages = _state.value.messages + sent)
            }
        }
    }

    /** The state as the screen's pieces write it (ConversationInputHandler, clearConversationError). */
    val mutableState: MutableStateFlow<ChatConversationState> get() = _state

    /** Sends the draft as the curator's answer in the open chat. */
    fun sendMessage() {
        val convoId = conversationId ?: return
        val text = _state.value.messageText.trim()
        // The isSending flag blocks a second send until the first one finishes; a draft of only
        // spaces is never sent, and "  hi " goes out as "hi".
        if (text.isEmpty() || _state.value.isSending) return
        _state.value = _state.value.copy(isSending = true)
        viewModelScope.launch {
            chatRepository.answer(convoId, text)
                .onSuccess { sent ->
                    pendingAnswers.remove(text)
                    _state.value = _state.value.copy(messages = _state.value.messages + sent, messageText = "", isSending = false)
                }
                .onFailure {
                    // The text is queued only once, however often it fails; the draft is kept so
                    // the curator can send it again.
                    if (text !in pendingAnswers) pendingAnswers += text
                    _state.value = _state.value.copy(isSending = false, errorMessage = "Ошибка отправки: ${it.message}")
                }
        }
    }

    fun loadMessages(silent: Boolean) {
        val convoId = conversationId ?: return
        if (!silent) _state.value = _state.value.copy(isLoading = true)
        val before = _state.value.messages
        viewModelScope.launch {
            val messages = chatRepository.getMessages(convoId)
            // Copies the state current at completion, so fields changed during the fetch are kept,
            // answers sent meanwhile (sendMessage) too.
            val sent = _state.value.messages.filter { m -> m !in before && messages.none { it.id == m.id } }
            _state.value = _state.value.copy(messages = messages + sent, isLoading = false)
        }
    }

    override fun onCleared() {
        pendingJob?.cancel()
        observeJob?.cancel()
        subscription?.release()
    }

    /**
     * Returns null when the resolver gives no stream or any step throws; otherwise the copy is in
     * the cache directory, and use closes both streams.
     */
    fun copyUriToTempFile(context: Context, uri: Uri): File? {
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { stream ->
                val tmp = File.createTempFile("chat_photo_", ".jpg", context.cacheDir)
                FileOutputStream(tmp).use { output ->
                    stream.copyTo(output, bufferSize = 8 * 1024)
                }
                tmp
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to create temp file", e)
            null
        }
    }

    companion object {
        private const val TAG = "CuratorChatVM"
    }
}
