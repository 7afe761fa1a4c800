package com.talvitor.work.data.remote.api

import kotlinx.serialization.json.JsonObject
import retrofit2.Response
import retrofit2.http.GET

/** Team invites (DI case 43). */
interface InviteApi {
    /** The foreman's open invites. */
    @GET("team/invites")
    suspend fun getInvites(): Response<List<JsonObject>>
}
