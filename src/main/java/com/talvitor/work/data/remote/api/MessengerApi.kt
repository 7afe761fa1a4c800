/*
 * Declares the messenger's HTTP endpoints as a Retrofit interface. Retrofit generates the
 * implementation, resolves each relative path against its configured base URL and decodes bodies
 * with its converter. Every call is a suspend function returning Response<T>, so a non-2xx reply
 * comes back for the caller to check with isSuccessful and errorBody instead of being thrown,
 * while transport failures still throw. The interface holds no state, so calls can be made in any
 * order. Each thread-, message-, topic- or request-scoped call takes its ids as path segments.
 */
package com.talvitor.work.data.remote.api

import com.talvitor.work.data.models.AddMembersRequest
import com.talvitor.work.data.models.AiSummaryResponse
import com.talvitor.work.data.models.ArchiveThreadRequest
import com.talvitor.work.data.models.ContactDTO
import com.talvitor.work.data.models.CreateThreadRequest
import com.talvitor.work.data.models.CreateTopicRequest
import com.talvitor.work.data.models.EditMessageRequest
import com.talvitor.work.data.models.FileUploadResponse
import com.talvitor.work.data.models.MessagesResponse
import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.data.models.MuteRequest
import com.talvitor.work.data.models.MuteResponse
import com.talvitor.work.data.models.PatchTopicRequest
import com.talvitor.work.data.models.PinMessageRequest
import com.talvitor.work.data.models.PinThreadRequest
import com.talvitor.work.data.models.ReactionRequest
import com.talvitor.work.data.models.SearchMessagesResponse
import com.talvitor.work.data.models.SendMessengerMessageRequest
import com.talvitor.work.data.models.SupportActionResponse
import com.talvitor.work.data.models.SupportConfirmRequest
import com.talvitor.work.data.models.SupportInboxResponse
import com.talvitor.work.data.models.SupportMyRequestResponse
import com.talvitor.work.data.models.SupportPatchRequest
import com.talvitor.work.data.models.SupportRequestListResponse
import com.talvitor.work.data.models.ThreadDTO
import com.talvitor.work.data.models.ThreadListResponse
import com.talvitor.work.data.models.TopicDTO
import com.talvitor.work.data.models.TopicListResponse
import com.talvitor.work.data.models.UnreadTotalResponse
import com.talvitor.work.data.models.UpdateThreadRequest
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface MessengerApi : app.work.repository.MessengerApi2 {
    /**
     * Takes no paging or filter parameters.
     */
    @GET("messenger/threads")
    suspend fun getThreads(): Response<ThreadListResponse>

    /**
     * limit defaults to 50, and a null before, after or topicId is left out of the query, so
     * getMessages("t1") requests messenger/threads/t1/messages?limit=50.
     */
    @GET("messenger/threads/{threadId}/messages")
    suspend fun getMessages(
        @Path("threadId") threadId: String,
        @Query("limit") limit: Int = 50,
        @Query("before") before: String? = null,
        @Query("after") after: String? = null,
        @Query("topic_id") topicId: String? = null
    ): Response<MessagesResponse>

    /**
     * This is the only method here with a per-call Authorization header, so the caller must supply
     * the complete header value.
     */
    @POST("messenger/threads/{threadId}/messages")
    suspend fun sendMessage(
        @Path("threadId") threadId: String,
        @Body request: SendMessengerMessageRequest,
        @Header("Authorization") authorization: String
    ): Response<MessengerMessageDTO>

    @Multipart
    @POST("messenger/upload-file")
    suspend fun uploadFile(
        @Part file: MultipartBody.Part
    ): Response<FileUploadResponse>

    /**
     * Response<Unit> discards any reply body, so only the status is usable.
     */
    @POST("messenger/threads/{threadId}/read")
    suspend fun markRead(@Path("threadId") threadId: String): Response<Unit>

    /**
     * Reads the messenger-wide unread count.
     */
    @GET("messenger/unread-total")
    suspend fun unreadTotal(): Response<UnreadTotalResponse>

    /**
     * A null query drops q from the URL rather than sending it empty; limit defaults to 20, and
     * thread_id is sent only when given.
     */
    @GET("messenger/search")
    suspend fun searchMessages(
        @Query("q") query: String?,
        @Query("limit") limit: Int = 20,
        @Query("thread_id") threadId: String? = null
    ): Response<SearchMessagesResponse>

    /**
     * The body decodes as a bare JSON array of contacts, not as a wrapper object.
     */
    @GET("messenger/contacts")
    suspend fun getContacts(): Response<List<ContactDTO>>

    // Thread actions
    @POST("messenger/threads")
    suspend fun createThread(@Body request: CreateThreadRequest): Response<ThreadDTO>

    @GET("messenger/threads/{threadId}")
    suspend fun getThreadById(@Path("threadId") threadId: String): Response<ThreadDTO>

    /**
     * Uses PUT with the full update body and decodes the reply as a ThreadDTO.
     */
    @PUT("messenger/threads/{threadId}")
    suspend fun updateThread(
        @Path("threadId") threadId: String,
        @Body request: UpdateThreadRequest
    ): Response<ThreadDTO>

    /**
     * Pins a message inside the thread, unlike pinThread, and replies with the whole thread rather
     * than the message.
     */
    @POST("messenger/threads/{threadId}/pin-message")
    suspend fun pinMessage(
        @Path("threadId") threadId: String,
        @Body request: PinMessageRequest
    ): Response<ThreadDTO>

    /**
     * Archive and pin both reply as Unit, so only the status code is usable.
     */
    @POST("messenger/threads/{threadId}/archive")
    suspend fun archiveThread(@Path("threadId") threadId: String, @Body request: ArchiveThreadRequest): Response<Unit>

    /**
     * Pins the thread itself, not a message within it.
     */
    @POST("messenger/threads/{threadId}/pin")
    suspend fun pinThread(@Path("threadId") threadId: String, @Body request: PinThreadRequest): Response<Unit>

    /**
     * Unlike archive and pin, mute replies with a decodable MuteResponse.
     */
    @POST("messenger/threads/{threadId}/mute")
    suspend fun muteThread(@Path("threadId") threadId: String, @Body request: MuteRequest): Response<MuteResponse>

    // AI features
    @POST("messenger/threads/{threadId}/ai-summary")
    suspend fun aiSummary(@Path("threadId") threadId: String): Response<AiSummaryResponse>

    /**
     * Addresses one message by both ids and replies with a MessengerMessageDTO, not a separate
     * transcript type.
     */
    @POST("messenger/threads/{threadId}/messages/{messageId}/transcribe")
    suspend fun transcribeMessage(
        @Path("threadId") threadId: String,
        @Path("messageId") messageId: String
    ): Response<MessengerMessageDTO>

    // Topics
    @GET("messenger/threads/{threadId}/topics")
    suspend fun getTopics(@Path("threadId") threadId: String): Response<TopicListResponse>

    /**
     * Topics created here are afterwards addressed by threadId plus topicId.
     */
    @POST("messenger/threads/{threadId}/topics")
    suspend fun createTopic(
        @Path("threadId") threadId: String,
        @Body request: CreateTopicRequest
    ): Response<TopicDTO>

    /**
     * Needs both ids, and the reply body is discarded as Unit.
     */
    @DELETE("messenger/threads/{threadId}/topics/{topicId}")
    suspend fun deleteTopic(@Path("threadId") threadId: String, @Path("topicId") topicId: String): Response<Unit>

    /**
     * Sends a PatchTopicRequest body and replies with a TopicDTO.
     */
    @PATCH("messenger/threads/{threadId}/topics/{topicId}")
    suspend fun patchTopic(
        @Path("threadId") threadId: String,
        @Path("topicId") topicId: String,
        @Body request: PatchTopicRequest
    ): Response<TopicDTO>

    /**
     * Marks a single topic read, separately from markRead, which targets the whole thread.
     */
    @POST("messenger/threads/{threadId}/topics/{topicId}/read")
    suspend fun markTopicRead(
        @Path("threadId") threadId: String,
        @Path("topicId") topicId: String
    ): Response<Unit>

    /**
     * Edit, delete and reaction all address a message by threadId and messageId and reply with a
     * MessengerMessageDTO.
     */
    @PATCH("messenger/threads/{threadId}/messages/{messageId}")
    suspend fun editMessage(
        @Path("threadId") threadId: String,
        @Path("messageId") messageId: String,
        @Body request: EditMessageRequest
    ): Response<MessengerMessageDTO>

    /**
     * Deletion still replies with a message body, not with Unit.
     */
    @DELETE("messenger/threads/{threadId}/messages/{messageId}")
    suspend fun deleteMessage(
        @Path("threadId") threadId: String,
        @Path("messageId") messageId: String
    ): Response<MessengerMessageDTO>

    /**
     * The reaction travels in the request body.
     */
    @POST("messenger/threads/{threadId}/messages/{messageId}/reaction")
    suspend fun setReaction(
        @Path("threadId") threadId: String,
        @Path("messageId") messageId: String,
        @Body request: ReactionRequest
    ): Response<MessengerMessageDTO>

    // Support requests
    @GET("messenger/support/inbox")
    suspend fun getSupportInbox(
        @Query("segment") segment: String?,
        @Query("category") category: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Response<SupportInboxResponse>

    /**
     * Unlike the inbox call, which requires explicit limit and offset, this takes only the thread
     * id.
     */
    @GET("messenger/support/thread/{threadId}/requests")
    suspend fun getThreadSupportRequests(@Path("threadId") threadId: String): Response<SupportRequestListResponse>

    /**
     * Takes no parameters, so the server alone picks which request is returned.
     */
    @GET("messenger/support/my")
    suspend fun getMySupportRequest(): Response<SupportMyRequestResponse>

    /**
     * Returns a single ThreadDTO, not a list.
     */
    @GET("messenger/support/thread")
    suspend fun getSupportThread(): Response<ThreadDTO>

    /**
     * Claim, patch, confirm and solve address a request by requestId and all reply with
     * SupportActionResponse.
     */
    @POST("messenger/support/requests/{requestId}/claim")
    suspend fun claimSupportRequest(@Path("requestId") requestId: String): Response<SupportActionResponse>

    /**
     * Patch and confirm are the only support actions that send a request body.
     */
    @PATCH("messenger/support/requests/{requestId}")
    suspend fun patchSupportRequest(
        @Path("requestId") requestId: String,
        @Body request: SupportPatchRequest,
    ): Response<SupportActionResponse>

    @POST("messenger/support/requests/{requestId}/confirm")
    suspend fun confirmSupportRequest(
        @Path("requestId") requestId: String,
        @Body request: SupportConfirmRequest,
    ): Response<SupportActionResponse>

    /**
     * This is a POST with no body, like claim, so the path alone selects the request.
     */
    @POST("messenger/support/requests/{requestId}/solve")
    suspend fun solveSupportRequest(@Path("requestId") requestId: String): Response<SupportActionResponse>

    // Members
    @POST("messenger/threads/{threadId}/members")
    suspend fun addMembers(
        @Path("threadId") threadId: String,
        @Body request: AddMembersRequest
    ): Response<ThreadDTO>

    /**
     * The reply is discarded as Unit, whereas addMembers replies with the thread.
     */
    @DELETE("messenger/threads/{threadId}/members/{userId}")
    suspend fun removeMember(
        @Path("threadId") threadId: String,
        @Path("userId") userId: String
    ): Response<Unit>
}
