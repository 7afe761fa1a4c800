package com.talvitor.work.data.remote.api

import app.remote.dto.FinishShiftRequest
import app.remote.dto.FinishShiftResponse
import app.remote.dto.ShiftDetailResponse
import app.remote.dto.ShiftHistoryResponse
import app.remote.dto.ShiftPhotoResponse
import app.remote.dto.StartShiftRequest
import com.talvitor.work.data.remote.dto.shift.StartShiftResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The installer's shifts: start, finish, the active one, history and one shift with its photos. */
interface ShiftApi {
    @POST("shifts/start")
    suspend fun startShift(@Body body: StartShiftRequest): Response<StartShiftResponse>

    @POST("shifts/finish")
    suspend fun finishShift(@Body body: FinishShiftRequest): Response<FinishShiftResponse>

    /** 204 (null body) when the user has no active shift. */
    @GET("shifts/active")
    suspend fun getActiveShift(): Response<StartShiftResponse>

    @GET("shifts/history")
    suspend fun getShiftHistory(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): Response<ShiftHistoryResponse>

    @GET("shifts/{id}")
    suspend fun getShift(@Path("id") id: String, @Query("tz") tz: String?): Response<ShiftDetailResponse>

    @GET("shifts/{id}/photos")
    suspend fun getShiftPhotos(@Path("id") id: String): Response<List<ShiftPhotoResponse>>
}
