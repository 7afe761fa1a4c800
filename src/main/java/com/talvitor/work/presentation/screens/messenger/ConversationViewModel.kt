package com.talvitor.work.presentation.screens.messenger

import android.content.Context
import android.content.SharedPreferences
import app.messenger.ui.ChatListLoader
import app.messenger.ui.ConversationDraftRestorer
import app.messenger.ui.ConversationEventCollector2
import app.messenger.ui.LoadNewMessagesCoroutine
import app.messenger.ui.SendPhotosAction
import app.messenger.ui.WsEventSource
import app.messenger.ui.clearTypingUserAfterDelay
import app.messenger.ui.deleteMessageCoroutine
import app.messenger.ui.editMessage
import app.messenger.ui.threadLoadCoroutine
import app.work.repository.AudioRecorder
import kotlinx.coroutines.Job
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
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
import java.io.File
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

/**
 * What the conversation screen shows, with the fields the first-commit steps of app/messenger/ui
 * write (typing, mute, AI summary, support request, voice recording, older pages …).
 */
data class ConversationScreenState(
    val thread: ThreadDTO? = null,
    val currentUserId: String = "",
    val messages: List<MessengerMessageDTO> = emptyList(),
    val isLoading: Boolean = true,
    val inputText: String = "",
    val isSending: Boolean = false,
    val replyTo: MessengerMessageDTO? = null,
    val editingMessage: MessengerMessageDTO? = null,
    val selectedIds: Set<String> = emptySet(),
    val isRecordingVoice: Boolean = false,
    val voiceRecordingDurationMs: Long = 0L,
    val pendingConfirmation: String? = null,
    val infoMessage: String? = null,
    val error: String? = null,
    val supportRequest: SupportRequestDTO? = null,
    val supportActionInProgress: Boolean = false,
    val hasMoreMessages: Boolean = true,
    val isLoadingOlder: Boolean = false,
    val isUploading: Boolean = false,
    val typingUserName: String? = null,
    val isMuted: Boolean = false,
    val transcribingMessageIds: Set<String> = emptySet(),
    val highlightedMessageIds: List<String> = emptyList(),
    val aiSummaryLoading: Boolean = false,
    val aiSummaryText: String? = null,
    val aiSummaryCreatedAt: String? = null,
    val summaryReport: String? = null,
    val isSummarizing: Boolean = false,
    val isClosingRequest: Boolean = false,
    val isSupportRequestLoading: Boolean = false,
    val selectedPhotoUris: List<String> = emptyList(),
) {
    /** The send button works once the thread is known and there is text to send. */
    val canSend: Boolean get() = thread != null && !isSending

    val title: String get() = thread?.let { it.displayName.ifBlank { it.name ?: "" } } ?: ""
    val isGroupChat: Boolean get() = thread?.type == "group"

    // The same fields under the names the screen and the steps read.
    val isRecording: Boolean get() = isRecordingVoice
    val recordingDuration: Long get() = voiceRecordingDurationMs
    val voiceDurationMs: Long get() = voiceRecordingDurationMs
    val toastMessage: String? get() = infoMessage
    val messageText: String get() = inputText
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
    internal val repository: ChatRepository,
    private val sessionStore: SessionStore,
    internal val tokenManager: TokenManager,
    internal val webSocket: MessengerWebSocket,
    private val taskSync: TaskSyncService,
    internal val json: Json,
    savedStateHandle: SavedStateHandle,
    private val appContext: Context,
) : ViewModel() {
    val threadId: String = savedStateHandle.get<String>("threadId") ?: ""
    internal val topicId: String? = savedStateHandle.get<String>("topicId")?.takeIf { it.isNotBlank() }

    internal val _uiState = MutableStateFlow(ConversationScreenState(currentUserId = tokenManager.getUserId() ?: ""))
    @JvmField
    val uiState: MutableStateFlow<ConversationScreenState> = _uiState

    private val _forwardTargets = MutableStateFlow<List<ForwardTarget>>(emptyList())
    val forwardTargets: StateFlow<List<ForwardTarget>> = _forwardTargets.asStateFlow()

    // The names the first-commit steps of app/messenger/ui give the view model's parts.
    internal val state: MutableStateFlow<ConversationScreenState> get() = _uiState
    internal val mutableUiState: MutableStateFlow<ConversationScreenState> get() = _uiState
    internal val uiStateFlow: MutableStateFlow<ConversationScreenState> get() = _uiState
    internal val messengerRepository: ChatRepository get() = repository
    internal val chatRepository: ChatRepository get() = repository
    internal val repo: ChatRepository get() = repository
    internal val objectSyncService: SessionStore get() = sessionStore
    internal val context: Context get() = appContext
    internal val conversationId: String get() = threadId
    internal val currentThreadId: String get() = threadId
    internal val userId: String get() = _uiState.value.currentUserId
    internal val authToken: String get() = tokenManager.getToken() ?: ""

    /** The other member of a direct chat (null in groups). */
    internal val recipientId: String?
        get() = _uiState.value.thread?.takeIf { it.type == "direct" }?.participants?.firstOrNull { it.userId != userId }?.userId
    internal val peerId: String? get() = recipientId

    /** The socket: read receipts, typing, and its events as [WsEvent]s. */
    internal val readReceipts: MessengerWebSocket get() = webSocket
    internal val messengerClient: MessengerWebSocket get() = webSocket
    internal val eventSource = WsEventSource(webSocket.wsEvents)

    /** The threads a message can be forwarded to (all but this one), loaded by ChatListLoader. */
    internal val chatsFlow = MutableStateFlow<List<ThreadDTO>>(emptyList())

    /** Where the latest page starts (null: the newest messages). */
    internal var cursor: String? = null

    /** The voice recording under way, its ticker, and the typing indicator's clear timer. */
    internal var voiceRecorder: AudioRecorder? = null
    internal var voiceJob: Job? = null
    internal var job: Job? = null
    internal val audioRecorder: AudioRecorder? get() = voiceRecorder

    /** Drafts of this user's conversations, kept on the device. */
    internal val prefs: SharedPreferences = appContext.getSharedPreferences("messenger_drafts", Context.MODE_PRIVATE)
    internal val preferences: SharedPreferences get() = prefs
    internal val drafts: MutableMap<String, String> = mutableMapOf()

    internal fun draftKey(): String = "draft_$threadId"

    internal fun localDraftKey(): String = "local_drafts"

    /** Keeps [draft] as this thread's draft, with the other threads' drafts. */
    internal fun persistDraftForThread(draft: String) {
        drafts[threadId] = draft
        prefs.edit()
            .putString(draftKey(), draft)
            .putString(localDraftKey(), json.encodeToString(MapSerializer(String.serializer(), String.serializer()), drafts))
            .apply()
    }

    /** What OK in the confirmation dialog does. */
    private var confirmAction: (() -> Unit)? = null

    init {
        webSocket.acquire()
        viewModelScope.launch {
            // The first page, the thread and the read mark go through the first-commit load step;
            // a topic's page is asked of the server by its topic.
            if (topicId == null) {
                threadLoadCoroutine(this@ConversationViewModel)
            } else {
                repository.getThread(threadId)
                    .onSuccess { thread ->
                        _uiState.update { it.copy(thread = thread) }
                        if (thread.isSupport) loadSupportRequest()
                    }
                    .onFailure { e -> _uiState.update { it.copy(error = e.message ?: "Не удалось открыть чат") } }
                reload()
            }
            ConversationDraftRestorer(this@ConversationViewModel).restore()
        }
        // Live events of the open thread (new, edited and read messages, typing, a reconnect).
        viewModelScope.launch { ConversationEventCollector2(this@ConversationViewModel) }
        viewModelScope.launch {
            webSocket.newMessage.collect { message ->
                if (message.threadId == threadId && _uiState.value.thread?.isSupport == true) loadSupportRequest()
            }
        }
        viewModelScope.launch {
            while (isActive) {
                delay(30_000)
                if (!webSocket.connected.value) reload()
            }
        }
        viewModelScope.launch {
            ChatListLoader(this@ConversationViewModel).load()
            _forwardTargets.value = chatsFlow.value.map { ForwardTarget(it.id, it.displayName.ifBlank { it.name ?: it.id }) }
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

    internal suspend fun loadMessages(beforeId: String? = null) = reload()

    internal suspend fun reloadMessages() = reload()

    /** The thread's details again (name, pinned text, members). */
    internal suspend fun refreshThread() {
        repository.getThread(threadId).onSuccess { thread -> _uiState.update { it.copy(thread = thread) } }
    }

    internal suspend fun loadNewMessages(sinceId: String) = LoadNewMessagesCoroutine(this, sinceId)()

    internal suspend fun clearTypingAfterDelay() = clearTypingUserAfterDelay()

    /** A socket event of this thread could not be read. */
    internal fun reportError() = _uiState.update { it.copy(error = "Не удалось обработать событие чата") }

    /** Loads again after an error. */
    internal fun retry() {
        _uiState.update { it.copy(error = null) }
        viewModelScope.launch { reload() }
    }

    internal fun dismiss() = _uiState.update { it.copy(error = null, infoMessage = null) }

    internal fun clearInfo() = _uiState.update { it.copy(infoMessage = null) }

    internal fun stopTyping() = _uiState.update { it.copy(typingUserName = null) }

    internal fun clearReply() = _uiState.update { it.copy(replyTo = null) }

    /** An agent (not the author) may take and solve the support request. */
    internal fun canAct(): Boolean = _uiState.value.supportRequest?.let { it.requesterId != userId } ?: false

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

    fun clearToastMessage() = _uiState.update { it.copy(infoMessage = null) }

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
            viewModelScope.launch { editMessage(editing.id, text) }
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

    /** The reaction toggle of a message known by its id (the reaction pickers of a bubble and an album). */
    fun toggleReaction(messageId: String, reaction: String) {
        _uiState.value.messages.firstOrNull { it.id == messageId }?.let { toggleReaction(it, reaction) }
    }

    internal suspend fun deleteMessage(messageId: String) = deleteMessageCoroutine(this, messageId)

    /** Pins [messageId] in the thread. */
    internal suspend fun updateThreadPinned(messageId: String) {
        repository.pinMessage(threadId, messageId)
            .onSuccess { thread -> _uiState.update { it.copy(thread = thread, infoMessage = "Сообщение закреплено") } }
            .onFailure { e -> _uiState.update { it.copy(error = e.message ?: "Не удалось закрепить сообщение") } }
    }

    internal fun resend(message: MessengerMessageDTO) = retryMessage(message)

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
                .onSuccess { thread -> _uiState.update { it.copy(thread = thread, infoMessage = "Сообщение закреплено") } }
                .onFailure { e -> _uiState.update { it.copy(error = e.message ?: "Не удалось закрепить сообщение") } }
        }
    }

    /** Asks first; OK deletes the message on the server. */
    fun deleteMessage(message: MessengerMessageDTO) {
        confirmAction = { viewModelScope.launch { deleteMessageCoroutine(this@ConversationViewModel, message.id) } }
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
                .onSuccess { _uiState.update { it.copy(infoMessage = "Сообщение переслано") } }
                .onFailure { e -> _uiState.update { it.copy(error = e.message ?: "Не удалось переслать сообщение") } }
        }
    }

    /** Sends the photos one message each, through the first-commit step (SendPhotosAction); in a topic, with the topic. */
    fun sendPhotos(uris: List<Uri>) {
        if (topicId != null || uris.isEmpty()) return uris.forEach { upload(appContext, it, isPhoto = true) }
        _uiState.update { it.copy(isSending = true, isUploading = true) }
        viewModelScope.launch { SendPhotosAction(uris, this@ConversationViewModel, appContext, "", null, null, null) }
    }

    /** Uploads the photo [uri]; its URL on the server. */
    internal suspend fun uploadPhoto(context: Context, uri: Uri): Result<String> = withContext(Dispatchers.IO) {
        runCatching { readUri(context, uri, isPhoto = true) }.mapCatching { (name, bytes) ->
            repository.uploadFile(bytes, name, context.contentResolver.getType(uri)).getOrThrow()
        }
    }

    private fun readUri(context: Context, uri: Uri, isPhoto: Boolean): Pair<String, ByteArray> {
        val resolver = context.contentResolver
        val bytes = resolver.openInputStream(uri)!!.use { it.readBytes() }
        val name = resolver.query(uri, null, null, null, null)?.use { c ->
            val col = c.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (col >= 0 && c.moveToFirst()) c.getString(col) else null
        } ?: uri.lastPathSegment ?: if (isPhoto) "photo.jpg" else "file"
        return name to bytes
    }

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

    fun startRecording(context: Context) = _uiState.update { it.copy(infoMessage = "Голосовые сообщения недоступны") }

    fun stopRecording() = _uiState.update { it.copy(isRecordingVoice = false, voiceRecordingDurationMs = 0L) }

    fun cancelRecording() = _uiState.update { it.copy(isRecordingVoice = false, voiceRecordingDurationMs = 0L) }

    // Support desk: the thread's latest request, taken and solved by an agent, confirmed by its author.

    internal suspend fun loadSupportRequests() = loadSupportRequest()

    internal suspend fun loadSupportRequest() {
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

    companion object {
        /**
         * A file ready to upload (the step ConversationFileContinuation resumes): [source] copied to
         * [target], or to the cache under its own name when there is no target; null without a source.
         */
        @JvmStatic
        suspend fun prepareFile(viewModel: ConversationViewModel, source: File?, target: File?): File? = withContext(Dispatchers.IO) {
            source?.copyTo(target ?: File(viewModel.context.cacheDir, source.name), overwrite = true)
        }
    }
}
