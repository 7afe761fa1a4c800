package app.work.repository

import app.session.PreferencesStore
import app.shift.dao.MessageItem
import app.shift.dao.TaskDao
import app.shift.dao.ToolDao
import android.net.Uri
import com.talvitor.work.data.models.AddMembersRequest
import com.talvitor.work.data.models.AiSummaryResponse
import com.talvitor.work.data.models.ArchiveThreadRequest
import com.talvitor.work.data.models.ContactDTO
import com.talvitor.work.data.models.CreateThreadRequest
import com.talvitor.work.data.models.CreateTopicRequest
import com.talvitor.work.data.models.EditMessageRequest
import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.data.models.MuteRequest
import com.talvitor.work.data.models.PatchTopicRequest
import com.talvitor.work.data.models.PinThreadRequest
import com.talvitor.work.data.models.ReactionRequest
import com.talvitor.work.data.models.SendMessengerMessageRequest
import com.talvitor.work.data.models.SupportConfirmRequest
import com.talvitor.work.data.models.SupportInboxResponse
import com.talvitor.work.data.models.SupportPatchRequest
import com.talvitor.work.data.models.SupportRequestDTO
import com.talvitor.work.data.models.Task
import com.talvitor.work.data.models.ThreadDTO
import com.talvitor.work.data.models.TopicDTO
import com.talvitor.work.data.models.TopicListResponse
import com.talvitor.work.data.models.UpdateThreadRequest
import com.talvitor.work.data.remote.api.ChatApi
import com.talvitor.work.data.remote.api.MessengerApi
import com.talvitor.work.data.remote.api.TasksApi
import com.talvitor.work.data.workers.resumed
import com.talvitor.work.data.workers.runIn
import java.io.File
import java.net.URI
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import retrofit2.Retrofit

/** The names DI and the view models use for the messenger repository: one class. */
typealias ChatRepository = ChatRequestsRepository

/** The names the conversation's steps use for the messenger repository. */
typealias ChatRequestsRepositoryImpl = ChatRepository

/** The voice recorder as the conversation's voice steps name it. */
typealias AudioRecorder = app.audio.AudioRecorder

/** The name the conversation's forward list and summary use for the messenger repository. */
typealias MessengerApiService = ChatRepository

/** A message request as the requests screen names it. */
typealias ChatRequestDto = ChatRequestDTO

/**
 * The messenger's data: threads, messages, topics, members, message requests, settings and the
 * support desk, all through [api] (MessengerApi with the settings/requests calls of MessengerApi2).
 * Calls return a Result; a non-2xx reply becomes a failure with the server's status.
 */
class ChatRequestsRepository(
    val api: MessengerApi,
    val chatApi: ChatApi,
    val taskDao: TaskDao,
    val toolDao: ToolDao,
    val prefs: PreferencesStore,
    val json: Json,
    val retrofit: Retrofit,
    val chatDao: MessageItem,
) {
    // Steps of the messenger's requests and support desk (their frames: AResumeState … SyncContinuation2).
    @JvmName("\$acceptTask")
    suspend fun acceptTask(id: String?): Result<ThreadDTO> = acceptRequest(id.orEmpty())

    /** The message requests; takes [continuation] as its frame (no Kotlin caller). */
    @JvmName("\$fetchRequests")
    fun fetchRequests(status: String?, continuation: Continuation<Any?>): java.io.Serializable? {
        if (continuation is SerializableResumeState && continuation.state < 0) {
            continuation.state -= Int.MIN_VALUE
            return resumed(continuation.result) as java.io.Serializable?
        }
        return runIn(SerializableResumeState(this, continuation)) { ArrayList(getRequests().getOrThrow()) } as java.io.Serializable?
    }

    /** A thread's messages after [after]; takes [continuation] as its frame (no Kotlin caller). */
    @JvmName("\$fetchTasks")
    fun fetchTasks(threadId: String?, weight: Float, after: String?, continuation: Continuation<Any?>): java.io.Serializable? {
        if (continuation is B0ResumeState && continuation.state < 0) {
            continuation.state -= Int.MIN_VALUE
            return resumed(continuation.result) as java.io.Serializable?
        }
        return runIn(B0ResumeState(this, continuation)) { ArrayList(getMessages(threadId.orEmpty(), null, after).getOrThrow()) } as java.io.Serializable?
    }

    @JvmName("\$markDone")
    suspend fun markDone(threadId: String?, requestId: String?): Result<SupportRequestDTO?> = solveSupportRequest(requestId.orEmpty())

    @JvmName("\$requestExtension")
    suspend fun requestExtension(requestId: String?, solved: Boolean): Result<SupportRequestDTO?> = confirmSupportRequest(requestId.orEmpty(), solved)

    /** Takes a support request to answer it; takes [continuation] as its frame (no Kotlin caller). */
    @JvmName("\$sendReply")
    fun sendReply(requestId: String?, continuation: Continuation<Any?>): java.io.Serializable? {
        if (continuation is CResumeState && continuation.state < 0) {
            continuation.state -= Int.MIN_VALUE
            return resumed(continuation.result) as java.io.Serializable?
        }
        return runIn(CResumeState(this, continuation)) { claimSupportRequest(requestId.orEmpty()).getOrThrow()?.id } as java.io.Serializable?
    }

    @JvmName("clear")
    suspend fun clear(id: String?): Result<Unit> = declineRequest(id.orEmpty())

    @JvmName("enqueue")
    suspend fun enqueue(threadId: String?, messageId: String?, text: String?): Result<MessengerMessageDTO> =
        editMessage(threadId.orEmpty(), messageId.orEmpty(), text.orEmpty())

    @JvmName("finish")
    suspend fun finish(requestId: String?): Result<SupportRequestDTO?> = solveSupportRequest(requestId.orEmpty())

    @JvmName("group")
    suspend fun group(): Result<List<ThreadDTO>> = getThreads()

    @JvmName("page")
    suspend fun page(threadId: String?, topicId: String?, offset: Int, limit: Int): Result<List<MessengerMessageDTO>> =
        getMessages(threadId.orEmpty(), topicId).map { it.drop(offset).take(limit) }

    @JvmName("refresh")
    suspend fun refresh(): Result<List<ChatRequestDTO>> = getRequests()

    @JvmName("report")
    suspend fun report(segment: String?, category: String?): Result<SupportInboxResponse> = getSupportInbox(segment, category)

    @JvmName("respond")
    suspend fun respond(id: String?): Result<ThreadDTO> = acceptRequest(id.orEmpty())

    @JvmName("runFull")
    suspend fun runFull(query: String?, threadId: String?, topicId: String?, after: String?): Result<List<MessengerMessageDTO>> =
        searchMessages(query.orEmpty(), threadId)

    @JvmName("runStep")
    suspend fun runStep(threadId: String?, messageId: String?, reaction: String?, topicId: String?): Result<MessengerMessageDTO> =
        setReaction(threadId.orEmpty(), messageId.orEmpty(), reaction.orEmpty())

    @JvmName("runSync")
    suspend fun runSync(threadId: String?, topicId: String?, after: String?, query: String?, unreadOnly: Boolean, segment: String?): Result<List<ThreadDTO>> =
        getThreads().map { threads -> if (unreadOnly) threads.filter { it.unreadCount > 0 } else threads }

    @JvmName("sync")
    suspend fun sync(): Result<List<ThreadDTO>> = getThreads()

    /** The signed-in user's id ("" when nobody is signed in). */
    fun currentUserId(): String = prefs.currentUserId() ?: ""

    /** The size of a page of messages. */
    private val PAGE = 50

    /** The signed-in session (token and user id) the messages are sent under. */
    val session: PreferencesStore get() = prefs

    // The local message store (MessengerMessageSync): writes wait for a signed-in session and run one at a time.
    val writeMutex = Mutex()

    /** Returns once a session is signed in, so that stored messages have an account. */
    suspend fun awaitReady() {
        prefs.tokenFlow().first { it != null }
    }

    /** True while [accountId] is still [expectedAccount] and the signed-in user. */
    fun isAccountUnchanged(accountId: String, expectedAccount: String): Boolean =
        accountId == expectedAccount && currentUserId() == expectedAccount

    private fun <T> Response<T>.result(): Result<T> {
        val body = body()
        return if (isSuccessful && body != null) Result.success(body)
        else Result.failure(IllegalStateException("HTTP ${code()}"))
    }

    private suspend fun <T> call(block: suspend MessengerApi.() -> Response<T>): Result<T> =
        try { api.block().result() } catch (e: CancellationException) { throw e } catch (e: Exception) { Result.failure(e) }

    private suspend fun done(block: suspend MessengerApi.() -> Response<*>): Result<Unit> =
        try {
            val response = api.block()
            if (response.isSuccessful) Result.success(Unit) else Result.failure(IllegalStateException("HTTP ${response.code()}"))
        } catch (e: CancellationException) { throw e } catch (e: Exception) { Result.failure(e) }

    // Threads

    /** All threads of the user; throws when the server cannot be reached. */
    suspend fun loadThreads(): List<ThreadDTO> = getThreads().getOrThrow()

    suspend fun getThreads(): Result<List<ThreadDTO>> = call { getThreads() }.map { it.items }

    suspend fun getThread(threadId: String): Result<ThreadDTO> = call { getThreadById(threadId) }

    /** The number of unread messages over all threads (0 when it cannot be had). */
    suspend fun getUnreadCount(): Int = call { unreadTotal() }.map { it.total }.getOrDefault(0)

    suspend fun pinThread(threadId: String, pinned: Boolean): Result<Unit> = done { pinThread(threadId, PinThreadRequest(pinned)) }

    suspend fun archiveThread(threadId: String, archived: Boolean): Result<Unit> = done { archiveThread(threadId, ArchiveThreadRequest(archived)) }

    suspend fun archiveThread(threadId: String): Result<Unit> = archiveThread(threadId, true)

    /** Mutes or unmutes [threadId] for this user (a muted thread leaves the unread badge). */
    suspend fun updateThread(threadId: String, muted: Boolean): Result<Boolean> = setThreadMuted(threadId, muted)

    suspend fun fetchThreads(): Result<List<ThreadDTO>> = getThreads()

    /** The threads with unread messages. */
    suspend fun getUnreadThreads(): Result<List<ThreadDTO>> = getThreads().map { list -> list.filter { it.unreadCount > 0 } }

    suspend fun setThreadMuted(threadId: String, muted: Boolean): Result<Boolean> = call { muteThread(threadId, MuteRequest(muted)) }.map { it.muted }

    suspend fun markRead(threadId: String): Result<Unit> = done { markRead(threadId) }

    suspend fun createThread(request: CreateThreadRequest): Result<ThreadDTO> = call { createThread(request) }

    suspend fun createThread(type: String, name: String?, memberIds: List<String>, isForum: Boolean, objectId: String?): Result<ThreadDTO> =
        createThread(CreateThreadRequest(type = type, name = name, participantIds = memberIds, isForum = isForum, siteObjectId = objectId))

    /** [threadId] as [userId] sees it. */
    suspend fun fetchThread(userId: String, threadId: String): Result<ThreadDTO> = getThread(threadId)

    /** All threads, archived ones included (the server lists them all). */
    suspend fun getAllThreads(): Result<List<ThreadDTO>> = getThreads()

    suspend fun updateGroupName(threadId: String, name: String): Result<ThreadDTO> = renameThread(threadId, name)

    suspend fun createGroup(name: String, memberIds: List<String>): Result<ThreadDTO> =
        call { createThread(CreateThreadRequest(type = "group", name = name, participantIds = memberIds)) }

    suspend fun createDirectThread(userId: String): Result<ThreadDTO> =
        call { createThread(CreateThreadRequest(type = "direct", participantIds = listOf(userId))) }

    /** A conversation of [kind] with [participantIds] (the curator search's LoadThreadJob: "direct" with one person). */
    suspend fun sendMessage(kind: String, participantIds: List<String>): Result<ThreadDTO> =
        call { createThread(CreateThreadRequest(type = kind, participantIds = participantIds)) }

    suspend fun renameThread(threadId: String, name: String): Result<ThreadDTO> = call { updateThread(threadId, UpdateThreadRequest(name = name)) }

    suspend fun addMembers(threadId: String, userIds: List<String>): Result<ThreadDTO> = call { addMembers(threadId, AddMembersRequest(userIds)) }

    suspend fun removeMember(threadId: String, userId: String): Result<Unit> = done { removeMember(threadId, userId) }

    suspend fun getContacts(): Result<List<ContactDTO>> = call { getContacts() }

    suspend fun searchMessages(query: String, threadId: String? = null): Result<List<MessengerMessageDTO>> =
        call { searchMessages(query, 20, threadId) }.map { it.messages }

    // Messages

    /** The last messages of a thread (or of one topic), oldest first; with [after] only newer ones. */
    suspend fun getMessages(threadId: String, topicId: String? = null, after: String? = null): Result<List<MessengerMessageDTO>> =
        call { getMessages(threadId, 50, null, after, topicId) }.map { it.items }

    /**
     * One page of [threadId] ([beforeId]: the page older than that message), oldest first, and
     * whether older messages may follow; [selfId] is the reader.
     */
    suspend fun loadMessages(threadId: String, beforeId: String? = null, selfId: String): Result<Pair<List<MessengerMessageDTO>, Boolean>> =
        getThreadMessages(threadId, PAGE, beforeId).map { page -> page to (page.size >= PAGE) }

    suspend fun getThreadMessages(threadId: String, limit: Int, beforeMessageId: String?): Result<List<MessengerMessageDTO>> =
        call { getMessages(threadId, limit, beforeMessageId, null, null) }.map { page -> page.items.sortedBy { it.createdAt } }

    /** The latest page of [threadId] (of [topicId], when given) from [cursor] on, and whether more may follow. */
    suspend fun fetchMessages(threadId: String, topicId: String?, cursor: String?): Result<Pair<List<MessengerMessageDTO>, Boolean>> =
        call { getMessages(threadId, PAGE, null, cursor, topicId) }.map { page -> page.items.sortedBy { it.createdAt }.let { it to (it.size >= PAGE) } }

    /** The messages of [threadId] after [cursor] (a message id). */
    suspend fun fetchNewMessages(threadId: String, cursor: String): Result<List<MessengerMessageDTO>> = getMessages(threadId, null, cursor)

    suspend fun fetchThread(threadId: String): Result<ThreadDTO> = getThread(threadId)

    suspend fun markThreadRead(threadId: String): Result<Unit> = markRead(threadId)

    /** The threads a message can go to (the forward list). */
    suspend fun getChats(): Result<List<ThreadDTO>> = getThreads()

    /**
     * Keeps [messages] of [userId] on the device: this repository keeps no messages (see
     * [cachedMessageCount]), so nothing is stored.
     */
    suspend fun cacheMessages(messages: List<MessengerMessageDTO>, token: String, userId: String) = Unit

    /** Mutes ([flags] not 0) or unmutes the thread; "muted" when it is muted now. */
    suspend fun updateThreadState(threadId: String, flags: Int): Result<String?> =
        setThreadMuted(threadId, flags != 0).map { muted -> if (muted) "muted" else null }

    /** The AI summary of the last [limit] messages. */
    suspend fun getAiSummary(threadId: String, limit: Int): Result<AiSummaryResponse> = call { aiSummary(threadId) }

    suspend fun summarizeThread(threadId: String): Result<String> = getAiSummary(threadId, PAGE).map { it.summary }

    /** The transcript of a voice message: the message with its text. */
    suspend fun decryptMessage(threadId: String, messageId: String): Result<MessengerMessageDTO> = call { transcribeMessage(threadId, messageId) }

    /** The support request [requestId] as it is now. */
    suspend fun getSupportRequest(requestId: String): Result<SupportRequestDTO> =
        call { patchSupportRequest(requestId, SupportPatchRequest()) }.mapCatching { it.request ?: throw IllegalStateException("Заявка не найдена") }

    suspend fun getSupportRequest(requestId: String, source: String?): Result<SupportRequestDTO> = getSupportRequest(requestId)

    /** The author closes the request ([closed]) or calls the agent again. */
    suspend fun setSupportRequestClosed(conversationId: String, closed: Boolean): Result<SupportRequestDTO?> = confirmSupportRequest(conversationId, closed)

    suspend fun closeSupportRequest(requestId: String, source: String?): Result<SupportRequestDTO?> = confirmSupportRequest(requestId, true)

    /** Closes the request [id]; its status after the call. */
    suspend fun closeRequest(id: String): Result<String> = confirmSupportRequest(id, true).map { it?.status ?: "closed" }

    /** A task for [assigneeId] made from a message, linked back to it by [sourceMetadata]. */
    suspend fun createTaskFromMessage(title: String, description: String, assigneeId: String, priority: String, sourceMetadata: Map<String, String>): Result<Task> =
        TaskSyncService(retrofit.create(TasksApi::class.java), json).createTask(title, description, assigneeId, priority, sourceMetadata)

    /** Sends a message again with its content; [clientMessageId] keeps it one message. */
    suspend fun sendMessage(threadId: String, text: String?, photoUrl: String?, voiceUrl: String?, voiceDurationSeconds: Float?, fileUrl: String?,
                            fileName: String?, fileSize: Long?, messageType: String, clientMessageId: String?): Result<MessengerMessageDTO> =
        sendMessage(threadId, SendMessengerMessageRequest(text = text, messageType = messageType, photoUrl = photoUrl, voiceUrl = voiceUrl,
            voiceDurationSeconds = voiceDurationSeconds, fileUrl = fileUrl, fileName = fileName, fileSize = fileSize, clientMsgId = clientMessageId))

    /** Sends [text] in [conversationId] as the message [localMessageId] shown meanwhile; [attachments] are file URLs. */
    suspend fun sendMessage(conversationId: String, text: String?, messageType: String, clientMessageId: String, localMessageId: String,
                            recipientUserId: String?, attachments: List<String>, forwardedFrom: String?): Result<MessengerMessageDTO> =
        sendMessage(conversationId, SendMessengerMessageRequest(text = text, messageType = messageType, fileUrl = attachments.firstOrNull(), clientMsgId = clientMessageId))

    /** Sends an uploaded photo ([uploadedPhoto], its URL) with [body] as its caption. */
    suspend fun sendMessage(threadId: String, body: String?, effectBody: String?, mediaKind: String, mediaUrl: String?, mediaPayloads: List<Uri>?,
                            uploadedPhoto: String, peerId: String?): Result<MessengerMessageDTO> =
        sendMessage(threadId, SendMessengerMessageRequest(text = body, messageType = mediaKind, photoUrl = uploadedPhoto))

    /** Sends a recorded voice message ([audioUri], a file URI) with [text] as its caption. */
    suspend fun sendMessage(token: String, audioUri: String, audioDuration: Float, messageType: String, text: String, clientMsgId: String,
                            conversationId: String, attachments: List<Any>?, userId: String): Result<MessengerMessageDTO> =
        sendVoiceMessage(conversationId, File(URI(audioUri)), audioDuration, emptyList(), null, clientMsgId)
            .mapCatching { sent -> if (text.isBlank()) sent else editMessage(conversationId, sent.id, text).getOrDefault(sent) }

    /** Uploads the recorded [file] and sends it as a voice message. */
    suspend fun sendVoiceMessage(threadId: String, file: File, durationSec: Float, waveformAmplitudes: List<Int>, replyToMessageId: String?,
                                 clientMessageId: String?): Result<MessengerMessageDTO> =
        uploadFile(file.readBytes(), file.name, "audio/mp4").mapCatching { url ->
            sendMessage(threadId, SendMessengerMessageRequest(messageType = "voice", voiceUrl = url, voiceDurationSeconds = durationSec,
                replyToId = replyToMessageId, clientMsgId = clientMessageId)).getOrThrow()
        }

    /** Sends a message; the call carries the user's bearer token itself. */
    suspend fun sendMessage(threadId: String, request: SendMessengerMessageRequest): Result<MessengerMessageDTO> =
        call { sendMessage(threadId, request, "Bearer " + (prefs.getToken() ?: "")) }

    /** Uploads a photo or file and returns its URL for a message. */
    suspend fun uploadFile(bytes: ByteArray, fileName: String, mimeType: String?): Result<String> {
        val part = MultipartBody.Part.createFormData("file", fileName, bytes.toRequestBody(mimeType?.toMediaTypeOrNull()))
        return call { uploadFile(part) }.map { it.url }
    }

    suspend fun editMessage(threadId: String, messageId: String, text: String): Result<MessengerMessageDTO> =
        call { editMessage(threadId, messageId, EditMessageRequest(text)) }

    suspend fun deleteMessage(threadId: String, messageId: String): Result<MessengerMessageDTO> = call { deleteMessage(threadId, messageId) }

    suspend fun setReaction(threadId: String, messageId: String, reaction: String): Result<MessengerMessageDTO> =
        call { setReaction(threadId, messageId, ReactionRequest(reaction)) }

    suspend fun pinMessage(threadId: String, messageId: String): Result<ThreadDTO> =
        call { pinMessage(threadId, com.talvitor.work.data.models.PinMessageRequest(messageId)) }

    // Topics

    suspend fun getTopics(threadId: String): Result<List<TopicDTO>> = call { getTopics(threadId) }.map { it.items }

    suspend fun fetchTopics(threadId: String): Result<List<TopicDTO>> = getTopics(threadId)

    suspend fun createTopic(threadId: String, title: String): Result<TopicDTO> = call { createTopic(threadId, CreateTopicRequest(title)) }

    suspend fun createTopic(threadId: String, title: String, description: String?, category: String?): Result<TopicDTO> =
        call { createTopic(threadId, CreateTopicRequest(title, description, category)) }

    /** Renames ([title] not null) or closes/reopens a topic. */
    suspend fun updateTopic(threadId: String, topicId: String, title: String?, closed: Boolean?): Result<TopicDTO> =
        call { patchTopic(threadId, topicId, PatchTopicRequest(title, closed)) }

    suspend fun deleteTopic(threadId: String, topicId: String): Result<Unit> = done { deleteTopic(threadId, topicId) }

    // Message requests

    suspend fun getChatRequests(): Result<List<ChatRequestDTO>> = getRequests()

    suspend fun getRequests(): Result<List<ChatRequestDTO>> = call { getRequests() }.map { it.items }

    suspend fun accept(id: String): Result<ThreadDTO> = acceptRequest(id)

    suspend fun rejectRequest(id: String): Result<Unit> = declineRequest(id)

    suspend fun acceptRequest(id: String): Result<ThreadDTO> = call { acceptRequest(id) }

    suspend fun declineRequest(id: String): Result<Unit> = done { declineRequest(id) }

    // Settings

    /**
     * Messages kept on the device for the messenger: this repository keeps none (every screen loads
     * them from the server), so the count is 0 and clearing always succeeds.
     */
    suspend fun cachedMessageCount(): Int = 0

    suspend fun clearMessageCache(): Result<Unit> = Result.success(Unit)

    suspend fun getSettings(): Result<MessengerSettingsStateCopier> = call { getSettings() }

    suspend fun updateSettings(patch: MessengerSettingsPatch): Result<MessengerSettingsStateCopier> = call { updateSettings(patch) }

    // Support desk

    suspend fun getSupportInbox(segment: String?, category: String? = null): Result<SupportInboxResponse> =
        call { getSupportInbox(segment, category, 50, 0) }

    /** One page of the support queue with [status] (waiting, in progress …); the server sends one page. */
    suspend fun getSupportInbox(status: String?, page: Int): Result<SupportInboxResponse> = getSupportInbox(status, null as String?)

    suspend fun fetchSupportInbox(segment: String?, category: String?): Result<SupportInboxResponse> = getSupportInbox(segment, category)

    suspend fun getSupportThread(): Result<ThreadDTO> = call { getSupportThread() }

    suspend fun getMySupportRequest(): Result<SupportRequestDTO?> = call { getMySupportRequest() }.map { it.request }

    suspend fun getThreadSupportRequests(threadId: String): Result<List<SupportRequestDTO>> =
        call { getThreadSupportRequests(threadId) }.map { it.items }

    suspend fun claimSupportRequest(id: String): Result<SupportRequestDTO?> = call { claimSupportRequest(id) }.map { it.request }

    suspend fun solveSupportRequest(id: String): Result<SupportRequestDTO?> = call { solveSupportRequest(id) }.map { it.request }

    suspend fun confirmSupportRequest(id: String, solved: Boolean): Result<SupportRequestDTO?> =
        call { confirmSupportRequest(id, SupportConfirmRequest(solved)) }.map { it.request }
}
