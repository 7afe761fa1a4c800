package app.work.repository

import app.session.PreferencesStore
import app.shift.dao.TaskDao
import app.shift.dao.ToolDao
import com.talvitor.work.data.models.AddMembersRequest
import com.talvitor.work.data.models.ArchiveThreadRequest
import com.talvitor.work.data.models.ContactDTO
import com.talvitor.work.data.models.CreateThreadRequest
import com.talvitor.work.data.models.CreateTopicRequest
import com.talvitor.work.data.models.EditMessageRequest
import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.data.models.MuteRequest
import com.talvitor.work.data.models.PinThreadRequest
import com.talvitor.work.data.models.ReactionRequest
import com.talvitor.work.data.models.SendMessengerMessageRequest
import com.talvitor.work.data.models.SupportConfirmRequest
import com.talvitor.work.data.models.SupportInboxResponse
import com.talvitor.work.data.models.SupportRequestDTO
import com.talvitor.work.data.models.ThreadDTO
import com.talvitor.work.data.models.TopicDTO
import com.talvitor.work.data.models.TopicListResponse
import com.talvitor.work.data.models.UpdateThreadRequest
import com.talvitor.work.data.remote.api.ChatApi
import com.talvitor.work.data.remote.api.MessengerApi
import com.talvitor.work.data.workers.resumed
import com.talvitor.work.data.workers.runIn
import kotlin.coroutines.Continuation
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import retrofit2.Retrofit

/** The names DI and the view models use for the messenger repository: one class. */
typealias ChatRepository = ChatRequestsRepository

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

    private fun <T> Response<T>.result(): Result<T> {
        val body = body()
        return if (isSuccessful && body != null) Result.success(body)
        else Result.failure(IllegalStateException("HTTP ${code()}"))
    }

    private suspend fun <T> call(block: suspend MessengerApi.() -> Response<T>): Result<T> =
        try { api.block().result() } catch (e: Exception) { Result.failure(e) }

    private suspend fun done(block: suspend MessengerApi.() -> Response<*>): Result<Unit> =
        try {
            val response = api.block()
            if (response.isSuccessful) Result.success(Unit) else Result.failure(IllegalStateException("HTTP ${response.code()}"))
        } catch (e: Exception) { Result.failure(e) }

    // Threads

    /** All threads of the user; throws when the server cannot be reached. */
    suspend fun loadThreads(): List<ThreadDTO> = getThreads().getOrThrow()

    suspend fun getThreads(): Result<List<ThreadDTO>> = call { getThreads() }.map { it.items }

    suspend fun getThread(threadId: String): Result<ThreadDTO> = call { getThreadById(threadId) }

    /** The number of unread messages over all threads (0 when it cannot be had). */
    suspend fun getUnreadCount(): Int = call { unreadTotal() }.map { it.total }.getOrDefault(0)

    suspend fun pinThread(threadId: String, pinned: Boolean): Result<Unit> = done { pinThread(threadId, PinThreadRequest(pinned)) }

    suspend fun archiveThread(threadId: String, archived: Boolean): Result<Unit> = done { archiveThread(threadId, ArchiveThreadRequest(archived)) }

    suspend fun setThreadMuted(threadId: String, muted: Boolean): Result<Boolean> = call { muteThread(threadId, MuteRequest(muted)) }.map { it.muted }

    suspend fun markRead(threadId: String): Result<Unit> = done { markRead(threadId) }

    suspend fun createThread(request: CreateThreadRequest): Result<ThreadDTO> = call { createThread(request) }

    suspend fun createGroup(name: String, memberIds: List<String>): Result<ThreadDTO> =
        call { createThread(CreateThreadRequest(type = "group", name = name, participantIds = memberIds)) }

    suspend fun createDirectThread(userId: String): Result<ThreadDTO> =
        call { createThread(CreateThreadRequest(type = "direct", participantIds = listOf(userId))) }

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

    suspend fun getTopics(threadId: String): TopicListResponse = call { getTopics(threadId) }.getOrThrow()

    suspend fun createTopic(threadId: String, title: String): Result<TopicDTO> = call { createTopic(threadId, CreateTopicRequest(title)) }

    // Message requests

    suspend fun getChatRequests(): List<ChatRequestDTO> = call { getRequests() }.map { it.items }.getOrDefault(emptyList())

    suspend fun getRequests(): Result<List<ChatRequestDTO>> = call { getRequests() }.map { it.items }

    suspend fun accept(id: String): Result<ThreadDTO> = acceptRequest(id)

    suspend fun rejectRequest(id: String): Result<Unit> = declineRequest(id)

    suspend fun acceptRequest(id: String): Result<ThreadDTO> = call { acceptRequest(id) }

    suspend fun declineRequest(id: String): Result<Unit> = done { declineRequest(id) }

    // Settings

    suspend fun getSettings(): Result<MessengerSettingsStateCopier> = call { getSettings() }

    suspend fun updateSettings(patch: MessengerSettingsPatch): Result<MessengerSettingsStateCopier> = call { updateSettings(patch) }

    // Support desk

    suspend fun getSupportInbox(segment: String?, category: String? = null): Result<SupportInboxResponse> =
        call { getSupportInbox(segment, category, 50, 0) }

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
