package com.talvitor.work.data.remote.api

import app.remote.dto.CancelInviteRequest
import app.remote.dto.CreateInviteRequest
import app.remote.dto.ForemanInviteResponse
import app.remote.dto.ForemanInvitesListResponse
import app.remote.dto.RedeemInviteRequest
import app.remote.dto.RedeemInviteResponse
import kotlinx.serialization.json.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** Team invites (DI case 43). */
interface InviteApi {
    /** The foreman's open invites. */
    @GET("team/invites")
    suspend fun getInvites(): Response<List<JsonObject>>

    /** The foreman makes a new invite code (shown as text and as a QR). */
    @POST("invites")
    suspend fun createInvite(@Body request: CreateInviteRequest): Response<ForemanInviteResponse>

    /** Every invite the foreman made, newest first. */
    @GET("invites")
    suspend fun listInvites(): Response<ForemanInvitesListResponse>

    @POST("invites/cancel")
    suspend fun cancelInvite(@Body request: CancelInviteRequest): Response<ForemanInviteResponse>

    /** The installer joins the team of the foreman whose code this is. */
    @POST("invites/redeem")
    suspend fun redeemInvite(@Body request: RedeemInviteRequest): Response<RedeemInviteResponse>
}
