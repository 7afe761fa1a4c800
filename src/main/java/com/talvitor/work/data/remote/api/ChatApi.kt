package com.talvitor.work.data.remote.api

import app.remote.dto.ChatPhotoUploadResponse
import app.remote.dto.ChatVoiceUploadResponse
import com.talvitor.work.data.models.ChatMessageDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/** A message the user writes in the support chat: text, a photo or a voice note. */
@Serializable
data class SendChatMessageRequest(
    val text: String? = null,
    @SerialName("photo_url") val photoUrl: String? = null,
    @SerialName("voice_url") val voiceUrl: String? = null,
    @SerialName("voice_duration") val voiceDuration: Int? = null,
    @SerialName("message_type") val messageType: String = "text",
)

/** One user's chat as the curator's chat list shows it. */
@Serializable
data class ChatSummaryDto(
    @SerialName("ticket_id") val ticketId: String,
    @SerialName("last_message") val lastMessage: String = "",
    @SerialName("last_message_date") val lastMessageDate: String? = null,
    @SerialName("unread_count") val unreadCount: Int = 0,
    @SerialName("message_count") val messageCount: Int = 0,
    @SerialName("user_name") val userName: String? = null,
    @SerialName("user_phone") val userPhone: String? = null,
)

/**
 * The user's chat with support (a curator answers it). Paths are relative to the base URL; the
 * session token goes with every request. Paths and bodies: stubs/API-support.md.
 */
interface ChatApi {
    /** The chat's messages, oldest first; [before] (a message id) pages back through older ones. */
    @GET("chat/messages")
    suspend fun getMessages(@Query("before") before: String? = null, @Query("limit") limit: Int = 50): Response<List<ChatMessageDTO>>

    @POST("chat/messages")
    suspend fun sendMessage(@Body request: SendChatMessageRequest): Response<ChatMessageDTO>

    @Multipart
    @POST("chat/upload-photo")
    suspend fun uploadPhoto(@Part photo: MultipartBody.Part): Response<ChatPhotoUploadResponse>

    /** The same upload as the coordinator's report form names it. */
    @Multipart
    @POST("chat/upload-photo")
    suspend fun uploadChatPhoto(@Part photo: MultipartBody.Part): Response<ChatPhotoUploadResponse>

    @Multipart
    @POST("chat/upload-voice")
    suspend fun uploadVoice(@Part voice: MultipartBody.Part, @Part("duration_seconds") durationSeconds: okhttp3.RequestBody): Response<ChatVoiceUploadResponse>

    /** The curator's side: every user's chat, and the messages of one (its id is the ticket id). */
    @GET("chat/curator/chats")
    suspend fun getChats(): Response<List<ChatSummaryDto>>

    @GET("chat/curator/chats/{ticketId}/messages")
    suspend fun getChatMessages(@Path("ticketId") ticketId: String): Response<List<ChatMessageDTO>>

    @POST("chat/curator/chats/{ticketId}/messages")
    suspend fun answer(@Path("ticketId") ticketId: String, @Body request: SendChatMessageRequest): Response<ChatMessageDTO>
}
