package com.talvitor.work.data.remote.api

import app.remote.dto.CurrentPauseResponse
import app.remote.dto.EndPauseRequest
import app.remote.dto.PauseResponse
import app.remote.dto.StartIdleRequest
import app.remote.dto.StartPauseRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Pauses and idle time inside the active shift. */
interface PauseApi {
    @POST("pauses/start")
    suspend fun startPause(@Body body: StartPauseRequest): Response<PauseResponse>

    @POST("pauses/end")
    suspend fun endPause(@Body body: EndPauseRequest): Response<PauseResponse>

    @POST("idle/start")
    suspend fun startIdle(@Body body: StartIdleRequest): Response<PauseResponse>

    @POST("idle/end")
    suspend fun endIdle(@Body body: EndPauseRequest): Response<PauseResponse>

    /** A null shiftId means the user's active shift. */
    @GET("pauses/current")
    suspend fun getCurrentPause(@Query("shift_id") shiftId: String?): Response<CurrentPauseResponse>

    @GET("shifts/{id}/pauses")
    suspend fun getShiftPauses(@Path("id") shiftId: String): Response<List<PauseResponse>>

    // The calls of the pause pieces (app/work/repository/PauseState*): the session token goes as given.
    @POST("pauses/start")
    suspend fun startPause(@Body body: StartPauseRequest, @Header("Authorization") authorization: String): PauseResponse

    @POST("pauses/end")
    suspend fun endPause(@Body body: EndPauseRequest, @Header("Authorization") authorization: String): PauseResponse

    @POST("idle/start")
    suspend fun startIdle(@Body body: StartIdleRequest, @Header("Authorization") authorization: String): PauseResponse

    @POST("idle/end")
    suspend fun endIdle(@Body body: EndPauseRequest, @Header("Authorization") authorization: String): PauseResponse
}
