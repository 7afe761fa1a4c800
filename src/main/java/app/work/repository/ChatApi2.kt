package app.work.repository

import android.content.Context
import app.shift.dao.ShiftDao
import app.session.PreferencesStore
import com.talvitor.work.data.models.ChatMessageDTO
import com.talvitor.work.data.models.ChatSummary
import com.talvitor.work.data.remote.api.ChatApi
import com.talvitor.work.data.remote.api.SendChatMessageRequest
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/** The DI provider names the implementation ChatRepository2. */
typealias ChatRepositoryImpl = ChatRepository2

/** The support chat as the chat screens use it; every call gives a Result. */
interface ChatApi2 {
    suspend fun getMyMessages(before: String? = null): Result<List<ChatMessageDTO>>
    suspend fun sendMessage(text: String?, photoUrl: String? = null): Result<ChatMessageDTO>
    suspend fun sendVoiceMessage(text: String?, voiceUrl: String, durationSeconds: Int, messageType: String): Result<ChatMessageDTO>
    suspend fun uploadChatPhoto(file: File): Result<String>

    /** The curator's chat list; empty when it cannot be loaded. */
    suspend fun getChats(): List<ChatSummary>

    /** The messages of the chat [ticketId] (curator's side); empty when they cannot be loaded. */
    suspend fun getMessages(ticketId: String): List<ChatMessageDTO>

    /** The curator's answer in the chat [ticketId]. */
    suspend fun answer(ticketId: String, text: String): Result<ChatMessageDTO>
}

/** [ChatApi2] over [ChatApi]: a failed status or a missing body becomes a failure. */
class ChatRepository2(
    private val context: Context,
    private val api: ChatApi,
    private val shiftDao: ShiftDao,
    private val preferencesStore: PreferencesStore,
    private val json: Json,
) : ChatApi2 {
    // Steps of the support chat (their frames: BatchContinuation, CommitContinuation, ResolveContinuation).
    /** Sends a voice message when [voiceUrl] is given, else a text or photo message. */
    @JvmName("batch")
    suspend fun batch(text: String?, photoUrl: String?, voiceUrl: String?, durationSeconds: Int?, messageType: String?): Result<ChatMessageDTO> =
        if (voiceUrl != null) sendVoiceMessage(text, voiceUrl, durationSeconds ?: 0, messageType ?: "voice") else sendMessage(text, photoUrl)

    @JvmName("commit")
    suspend fun commit(ticketId: String?, text: String?, photoUrl: String?): Result<ChatMessageDTO> = answer(ticketId.orEmpty(), text.orEmpty())

    suspend fun resolve(): List<ChatSummary> = getChats()


    private fun <T> retrofit2.Response<T>.result(): T = body()?.takeIf { isSuccessful } ?: error("HTTP ${code()}")

    override suspend fun getMyMessages(before: String?) = runCatching { api.getMessages(before).result() }

    override suspend fun getChats(): List<ChatSummary> = runCatching {
        api.getChats().result().map {
            ChatSummary(it.ticketId, it.lastMessage, it.lastMessageDate?.let(ChatMessageDTO::parseISO8601WithFallback), it.unreadCount, it.messageCount, it.userName, it.userPhone)
        }
    }.getOrDefault(emptyList())

    override suspend fun getMessages(ticketId: String): List<ChatMessageDTO> =
        runCatching { api.getChatMessages(ticketId).result() }.getOrDefault(emptyList())

    override suspend fun answer(ticketId: String, text: String) =
        runCatching { api.answer(ticketId, SendChatMessageRequest(text = text)).result() }

    override suspend fun sendMessage(text: String?, photoUrl: String?) =
        runCatching { api.sendMessage(SendChatMessageRequest(text = text, photoUrl = photoUrl, messageType = if (photoUrl != null) "photo" else "text")).result() }

    override suspend fun sendVoiceMessage(text: String?, voiceUrl: String, durationSeconds: Int, messageType: String) =
        runCatching { api.sendMessage(SendChatMessageRequest(text = text, voiceUrl = voiceUrl, voiceDuration = durationSeconds, messageType = messageType)).result() }

    override suspend fun uploadChatPhoto(file: File) = runCatching {
        api.uploadPhoto(MultipartBody.Part.createFormData("photo", file.name, file.asRequestBody("image/jpeg".toMediaType()))).result().photoUrl
    }

    /** Sends an uploaded voice note as the curator's answer in chat [ticketId]. */
    suspend fun answerVoice(ticketId: String, voiceUrl: String, durationSeconds: Int) =
        runCatching { api.answer(ticketId, SendChatMessageRequest(voiceUrl = voiceUrl, voiceDuration = durationSeconds, messageType = "voice")).result() }

    /** Uploads a recorded voice note; gives its URL and length in seconds. */
    suspend fun uploadVoice(file: File, durationSeconds: Float): Result<Pair<String, Int>> = runCatching {
        val part = MultipartBody.Part.createFormData("voice", file.name, file.asRequestBody("audio/mp4".toMediaType()))
        val reply = api.uploadVoice(part, durationSeconds.toString().toRequestBody("text/plain".toMediaType())).result()
        reply.voiceUrl to Math.round(reply.durationSeconds)
    }
}
