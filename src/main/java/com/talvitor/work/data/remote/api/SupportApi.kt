/*
 * Declares the Retrofit calls for support tickets: creating one, listing all, reading one ticket
 * with its messages or just its messages, posting a message, and closing a ticket. Every call is a
 * suspend function that returns Retrofit's Response, so callers must check the HTTP status and
 * body themselves, because error codes do not throw.
 */
package com.talvitor.work.data.remote.api

import app.remote.dto.CreateTicketRequest
import app.remote.dto.SendMessageRequest
import app.remote.dto.TicketWithMessagesResponse
import com.talvitor.work.data.models.SupportTicket
import com.talvitor.work.data.models.TicketMessage
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.POST

interface SupportApi {
    @POST("support/tickets")
    suspend fun createTicket(@Body request: CreateTicketRequest): Response<TicketWithMessagesResponse>

    @GET("support/tickets")
    suspend fun getTickets(): Response<List<SupportTicket>>

    @GET("support/tickets/{ticketId}")
    suspend fun getTicket(@Path("ticketId") ticketId: String): Response<TicketWithMessagesResponse>

    @GET("support/tickets/{ticketId}/messages")
    suspend fun getMessages(@Path("ticketId") ticketId: String): Response<List<TicketMessage>>

    @POST("support/tickets/{ticketId}/messages")
    suspend fun sendMessage(
        @Path("ticketId") ticketId: String,
        @Body request: SendMessageRequest,
    ): Response<TicketMessage>

    /**
     * replyToTicket takes the same ticket id and SendMessageRequest body as sendMessage and also
     * returns a TicketMessage; the only difference is that it posts to the reply path instead of
     * the messages path.
     */
    @POST("support/tickets/{ticketId}/reply")
    suspend fun replyToTicket(
        @Path("ticketId") ticketId: String,
        @Body request: SendMessageRequest,
    ): Response<TicketMessage>

    @PUT("support/tickets/{ticketId}/close")
    suspend fun closeTicket(@Path("ticketId") ticketId: String): Response<SupportTicket>
}
