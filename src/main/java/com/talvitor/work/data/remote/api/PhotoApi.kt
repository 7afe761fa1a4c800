package com.talvitor.work.data.remote.api

import app.remote.dto.ShiftPhotoResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import java.util.UUID

/** The installer's shift photos: upload, one photo, and the user's own photos. */
interface PhotoApi {
    @Multipart
    @POST("photos/upload")
    suspend fun uploadPhoto(
        @Part file: MultipartBody.Part,
        @Part("shift_id") shiftId: RequestBody,
        @Part("hour_label") hourLabel: RequestBody,
        @Part("comment") comment: RequestBody?,
    ): Response<ShiftPhotoResponse>

    @GET("photos/{id}")
    suspend fun getPhoto(@Path("id") id: UUID): Response<ShiftPhotoResponse>

    @GET("photos/my")
    suspend fun getMyPhotos(): Response<List<ShiftPhotoResponse>>
}
