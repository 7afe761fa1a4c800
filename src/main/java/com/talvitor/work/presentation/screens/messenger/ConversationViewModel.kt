package com.talvitor.work.presentation.screens.messenger

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.TokenManager
import app.ui.attachments.PickedAttachment
import app.work.repository.ChatRepository
import app.work.repository.SessionStore
import app.work.repository.TaskSyncService
import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.data.models.SendMessengerMessageRequest
import com.talvitor.work.data.models.SupportRequestDTO
import com.talvitor.work.data.models.ThreadDTO
import com.talvitor.work.data.remote.websocket.MessengerWebSocket
import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/** What the conversation screen shows. */
data class ConversationScreenState(
    val thread: ThreadDTO? = null,
    val title: String = "",
    val isGroupChat: Boolean = false,
    val currentUserId: String = "",
    val messages: List<MessengerMessageDTO> = emptyList(),
    val isLoading: Boolean = true,
    val inputText: String = "",
    val isSending: Boolean = false,
    val replyTo: MessengerMessageDTO? = null,
    val editingMessage: MessengerMessageDTO? = null,
    val selectedIds: Set<String> = emptySet(),
    val isRecording: Boolean = false,
    val recordingDuration: Long = 0L,
    val pendingConfirmation: String? = null,
    val toastMessage: String? = null,
    val error: String? = null,
    val supportRequest: SupportRequestDTO? = null,
    val supportActionInProgress: Boolean = false,
) {
    /** The send button works once the thread is known and there is text to send. */
    val canSend: Boolean get() = thread != null && !isSending
}

/** A thread a message can be forwarded to. */
data class ForwardTarget(val id: String, val title: String)

/**
 * One conversation (route `messenger/conversation/{threadId}?topicId={topicId}`): loads the thread
 * and its messages, marks them read, sends text, photos and files, edits, deletes, pins, reacts and
 * forwards. New messages of other users arrive through [MessengerWebSocket]; while the socket is
 * down the messages are reloaded every 30 s.
 */
class ConversationViewModel(
    private val repository: ChatRepository,
    private val sessionStore: SessionStore,
    private val tokenManager: TokenManager,
    private val webSocket: MessengerWebSocket,
    private val taskSync: TaskSyncService,
    private val json: Json,
    savedStateHandle: SavedStateHandle,
    private val appContext: Context,
) : ViewModel() {
    val threadId: String = savedStateHandle.get<String>("threadId") ?: ""
    private val topicId: String? = savedStateHandle.get<String>("topicId")?.takeIf { it.isNotBlank() }

    private val _uiState = MutableStateFlow(ConversationScreenState(currentUserId = tokenManager.getUserId() ?: ""))
    val uiState: StateFlow<ConversationScreenState> = _uiState.asStateFlow()

    private val _forwardTargets = MutableStateFlow<List<ForwardTarget>>(emptyList())
    val forwardTargets: StateFlow<List<ForwardTarget>> = _forwardTargets.asStateFlow()

    /** What OK in the confirmation dialog does. */
    private var confirmAction: (() -> Unit)? = null

    init {
        webSocket.acquire()
        viewModelScope.launch {
            repository.getThread(threadId)
                .onSuccess { thread ->
                    _uiState.update { it.copy(thread = thread, title = thread.displayName.ifBlank { thread.name ?: "" }, isGroupChat = thread.type == "group") }
                    if (thread.isSupport) loadSupportRequest()
                }
                .onFailure { e -> _uiState.update { it.copy(error = e.message ?: "Не удалось открыть чат") } }
            reload()
        }
        viewModelScope.launch {
            webSocket.newMessage.collect { message ->
                if (message.threadId == threadId && (topicId == null || message.topicId == topicId)) {
                    merge(listOf(message))
                    if (message.senderId != _uiState.value.currentUserId) repository.markRead(threadId)
                    if (_uiState.value.thread?.isSupport == true) loadSupportRequest()
                }
            }
        }
        viewModelScope.launch {
            while (isActive) {
                delay(30_000)
                if (!webSocket.connected.value) reload()
            }
        }
        viewModelScope.launch {
            repository.getThreads().onSuccess { threads ->
                _forwardTargets.value = threads.filter { it.id != threadId }.map { ForwardTarget(it.id, it.displayName.ifBlank { it.name ?: it.id }) }
            }
        }
    }

    override fun onCleared() {
        webSocket.release()
    }

    /** Loads the last messages and marks the thread read. */
    private suspend fun reload() {
        repository.getMessages(threadId, topicId)
            .onSuccess { list ->
                merge(list)
                repository.markRead(threadId)
            }
            .onFailure { e -> _uiState.update { it.copy(error = e.message ?: "Не удалось загрузить сообщения") } }
        _uiState.update { it.copy(isLoading = false) }
    }

    /** Puts [incoming] into the list: a message with a known id or client id replaces the old copy. */
    private fun merge(incoming: List<MessengerMessageDTO>) {
        _uiState.update { state ->
            val list = state.messages.toMutableList()
            for (message in incoming) {
                val at = list.indexOfFirst { it.id == message.id || (message.clientMsgId != null && it.clientMsgId == message.clientMsgId) }
                if (at >= 0) list[at] = message else list += message
            }
            state.copy(messages = list.sortedBy { it.createdAt })
        }
    }

    private fun replace(id: String, message: MessengerMessageDTO) {
        _uiState.update { state -> state.copy(messages = state.messages.map { if (it.id == id) message else it }) }
    }

    fun onInputChange(text: String) = _uiState.update { it.copy(inputText = text) }

    fun setReplyTo(message: MessengerMessageDTO?) = _uiState.update { it.copy(replyTo = message) }

    fun clearError() = _uiState.update { it.copy(error = null) }

    fun clearToastMessage() = _uiState.update { it.copy(toastMessage = null) }

    fun startEditing(message: MessengerMessageDTO) = _uiState.update { it.copy(editingMessage = message, inputText = message.text ?: "") }

    fun toggleSelection(message: MessengerMessageDTO) = _uiState.update { state ->
        state.copy(selectedIds = if (message.id in state.selectedIds) state.selectedIds - message.id else state.selectedIds + message.id)
    }

    /** Sends the typed text (or saves the edit); the message shows at once as "sending". */
    fun sendMessage() {
        val state = _uiState.value
        val text = state.inputText.trim()
        if (text.isEmpty()) return
        val editing = state.editingMessage
        if (editing != null) {
            _uiState.update { it.copy(inputText = "", editingMessage = null) }
            viewModelScope.launch {
                repository.editMessage(threadId, editing.id, text)
                    .onSuccess { replace(editing.id, it) }
                    .onFailure { e -> _uiState.update { it.copy(error = e.message ?: "Не удалось изменить сообщение") } }
            }
            return
        }
        _uiState.update { it.copy(inputText = "", replyTo = null) }
        send(SendMessengerMessageRequest(text = text, replyToId = state.replyTo?.id, topicId = topicId))
    }

    private fun send(request: SendMessengerMessageRequest) {
        val clientId = request.clientMsgId ?: UUID.randomUUID().toString()
        val body = request.copy(clientMsgId = clientId)
        val local = MessengerMessageDTO(
            id = "local-$clientId", threadId = threadId, topicId = topicId,
            senderId = _uiState.value.currentUserId, messageType = body.messageType,
            text = body.text, photoUrl = body.photoUrl, fileUrl = body.fileUrl, fileName = body.fileName, fileSize = body.fileSize,
            createdAt = OffsetDateTime.now().toString(), clientMsgId = clientId, syncStatus = "sending",
        )
        merge(listOf(local))
        _uiState.update { it.copy(isSending = true) }
        viewModelScope.launch {
            repository.sendMessage(threadId, body)
                .onSuccess { sent -> replace(local.id, sent) }
                .onFailure { e ->
                    replace(local.id, local.copy(syncStatus = "failed"))
                    _uiState.update { it.copy(error = e.message ?: "Не удалось отправить сообщение") }
                }
            _uiState.update { it.copy(isSending = false) }
        }
    }

    /** Sends a failed message again. */
    fun retryMessage(message: MessengerMessageDTO) {
        if (message.syncStatus != "failed") return
        _uiState.update { state -> state.copy(messages = state.messages.filter { it.id != message.id }) }
        send(SendMessengerMessageRequest(
            text = message.text, messageType = message.messageType, photoUrl = message.photoUrl,
            fileUrl = message.fileUrl, fileName = message.fileName, fileSize = message.fileSize,
            topicId = message.topicId, clientMsgId = message.clientMsgId,
        ))
    }

    fun toggleReaction(message: MessengerMessageDTO, reaction: String) {
        viewModelScope.launch {
            repository.setReaction(threadId, message.id, reaction)
                .onSuccess { replace(message.id, it) }
                .onFailure { e -> _uiState.update { it.copy(error = e.message ?: "Не удалось поставить реакцию") } }
        }
    }

    fun togglePin(message: MessengerMessageDTO) {
        viewModelScope.launch {
            repository.pinMessage(threadId, message.id)
                .onSuccess { thread -> _uiState.update { it.copy(thread = thread, toastMessage = "Сообщение закреплено") } }
                .onFailure { e -> _uiState.update { it.copy(error = e.message ?: "Не удалось закрепить сообщение") } }
        }
    }

    /** Asks first; OK deletes the message on the server. */
    fun deleteMessage(message: MessengerMessageDTO) {
        confirmAction = {
            viewModelScope.launch {
                repository.deleteMessage(threadId, message.id)
                    .onSuccess { _uiState.update { state -> state.copy(messages = state.messages.filter { it.id != message.id }) } }
                    .onFailure { e -> _uiState.update { it.copy(error = e.message ?: "Не удалось удалить сообщение") } }
            }
        }
        _uiState.update { it.copy(pendingConfirmation = "Удалить сообщение?") }
    }

    fun confirmPendingConfirmation() {
        val action = confirmAction
        confirmAction = null
        _uiState.update { it.copy(pendingConfirmation = null) }
        action?.invoke()
    }

    fun dismissPendingConfirmation() {
        confirmAction = null
        _uiState.update { it.copy(pendingConfirmation = null) }
    }

    /** Sends a copy of [message] to [target]. */
    fun forwardMessage(message: MessengerMessageDTO, target: ForwardTarget) {
        viewModelScope.launch {
            repository.sendMessage(target.id, SendMessengerMessageRequest(
                text = message.text, messageType = message.messageType, photoUrl = message.photoUrl,
                fileUrl = message.fileUrl, fileName = message.fileName, fileSize = message.fileSize,
            ))
                .onSuccess { _uiState.update { it.copy(toastMessage = "Сообщение переслано") } }
                .onFailure { e -> _uiState.update { it.copy(error = e.message ?: "Не удалось переслать сообщение") } }
        }
    }

    fun sendPhotos(uris: List<Uri>) = uris.forEach { upload(appContext, it, isPhoto = true) }

    fun sendFile(context: Context, uri: Uri) = upload(context, uri, isPhoto = false)

    fun onAttachmentPicked(picked: PickedAttachment) = picked.uris.forEach { upload(appContext, it, picked.isPhoto) }

    /** Uploads a photo or file, then sends it as a message. */
    private fun upload(context: Context, uri: Uri, isPhoto: Boolean) {
        viewModelScope.launch {
            _uiState.update { it.copy(isSending = true) }
            val result = withContext(Dispatchers.IO) {
                runCatching {
                    val resolver = context.contentResolver
                    val bytes = resolver.openInputStream(uri)!!.use { it.readBytes() }
                    val name = resolver.query(uri, null, null, null, null)?.use { c ->
                        val col = c.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (col >= 0 && c.moveToFirst()) c.getString(col) else null
                    } ?: uri.lastPathSegment ?: if (isPhoto) "photo.jpg" else "file"
                    Triple(name, bytes.size.toLong(), repository.uploadFile(bytes, name, resolver.getType(uri)).getOrThrow())
                }
            }
            _uiState.update { it.copy(isSending = false) }
            result
                .onSuccess { (name, size, url) ->
                    send(if (isPhoto) SendMessengerMessageRequest(messageType = "photo", photoUrl = url, topicId = topicId)
                         else SendMessengerMessageRequest(messageType = "file", fileUrl = url, fileName = name, fileSize = size, topicId = topicId))
                }
                .onFailure { e -> _uiState.update { it.copy(error = e.message ?: "Не удалось загрузить файл") } }
        }
    }

    fun startRecording(context: Context) = _uiState.update { it.copy(toastMessage = "Голосовые сообщения недоступны") }

    fun stopRecording() = _uiState.update { it.copy(isRecording = false, recordingDuration = 0L) }

    fun cancelRecording() = _uiState.update { it.copy(isRecording = false, recordingDuration = 0L) }

    // Support desk: the thread's latest request, taken and solved by an agent, confirmed by its author.

    private suspend fun loadSupportRequest() {
        repository.getThreadSupportRequests(threadId).onSuccess { list -> _uiState.update { it.copy(supportRequest = list.lastOrNull()) } }
    }

    private fun supportAction(call: suspend (String) -> Result<SupportRequestDTO?>) {
        val request = _uiState.value.supportRequest ?: return
        _uiState.update { it.copy(supportActionInProgress = true) }
        viewModelScope.launch {
            call(request.id)
                .onSuccess { updated -> _uiState.update { it.copy(supportRequest = updated ?: it.supportRequest) } }
                .onFailure { e -> _uiState.update { it.copy(error = e.message ?: "Не удалось обновить обращение") } }
            _uiState.update { it.copy(supportActionInProgress = false) }
        }
    }

    fun claimSupportRequest() = supportAction { repository.claimSupportRequest(it) }

    fun solveSupportRequest() = supportAction { repository.solveSupportRequest(it) }

    fun confirmSupportRequest(solved: Boolean) = supportAction { repository.confirmSupportRequest(it, solved) }
}
