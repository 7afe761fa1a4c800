package com.talvitor.work.data.remote.api

import com.talvitor.work.data.remote.dto.driver.DriverDashboardDto
import com.talvitor.work.data.remote.dto.driver.DriverShiftDto
import com.talvitor.work.data.remote.dto.driver.RouteOutDto
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The driver's own routes and shift (paths: stubs/API-driver.md). The bearer token is added by
 * TokenInterceptor.
 */
interface DriverApi {
    @GET("driver/dashboard")
    suspend fun getDriverDashboard(): Response<DriverDashboardDto>

    /** Today's routes of the signed-in driver. */
    @GET("driver/routes")
    suspend fun getDriverRoutes(): Response<List<RouteOutDto>>

    @GET("driver/routes/{routeId}")
    suspend fun getDriverRouteDetail(@Path("routeId") routeId: String?): Response<RouteOutDto>

    /** The driver's shifts, newest first, at most [limit]; an open shift has no end_at. */
    @GET("driver/shifts")
    suspend fun getDriverShift(@Query("limit") limit: Int): Response<List<DriverShiftDto>>

    @Multipart
    @POST("driver/shift/start")
    suspend fun driverShiftStartPhoto(
        @Part("shift_id") shiftId: RequestBody?,
        @Part photo: MultipartBody.Part?,
        @Part("latitude") latitude: RequestBody?,
        @Part("longitude") longitude: RequestBody?,
    ): Response<DriverShiftDto>

    @Multipart
    @POST("driver/shift/end")
    suspend fun driverShiftEndPhoto(
        @Part("shift_id") shiftId: RequestBody?,
        @Part photo: MultipartBody.Part?,
        @Part("latitude") latitude: RequestBody?,
        @Part("longitude") longitude: RequestBody?,
    ): Response<DriverShiftDto>

    /** Marks one point of the driver's route delivered; returns the route. */
    @POST("driver/points/{pointId}/deliver")
    suspend fun markPointDelivered(@Path("pointId") pointId: String): Response<RouteOutDto>

    /** Opens a shift with the start photo and where it was taken; nulls are left out. */
    suspend fun startShift(shiftId: String?, photo: File?, latitude: Double?, longitude: Double?): Response<DriverShiftDto> =
        driverShiftStartPhoto(shiftId?.let(::textPart), photo?.let(::photoPart), latitude?.let { textPart(it.toString()) }, longitude?.let { textPart(it.toString()) })

    /** Closes the shift with the end photo and where it was taken; nulls are left out. */
    suspend fun endShift(shiftId: String?, photo: File?, latitude: Double?, longitude: Double?): Response<DriverShiftDto> =
        driverShiftEndPhoto(shiftId?.let(::textPart), photo?.let(::photoPart), latitude?.let { textPart(it.toString()) }, longitude?.let { textPart(it.toString()) })

    private fun textPart(value: String): RequestBody = value.toRequestBody("text/plain".toMediaType())

    private fun photoPart(file: File): MultipartBody.Part =
        MultipartBody.Part.createFormData("photo", file.name, file.asRequestBody("image/jpeg".toMediaType()))

    // The calls below are those of the call pieces (app/work/repository).
    @GET("driver/dashboard")
    suspend fun driverDashboard(): Response<DriverDashboardDto>

    @GET("driver/routes/today")
    suspend fun routesToday(): Response<List<RouteOutDto>>

    @GET("driver/routes/{routeId}")
    suspend fun routeDetail(@Path("routeId") routeId: String): Response<RouteOutDto>

    @Multipart
    @POST("driver/shift/start")
    suspend fun driverShiftStartPhoto(
        @Query("shift_id") shiftId: String,
        @Part photo: MultipartBody.Part,
        @Part("latitude") latitude: RequestBody?,
        @Part("longitude") longitude: RequestBody?,
    ): Response<DriverShiftDto>

    @Multipart
    @POST("driver/shift/end")
    suspend fun driverShiftEndPhoto(
        @Query("shift_id") shiftId: String,
        @Part photo: MultipartBody.Part,
        @Part("latitude") latitude: RequestBody?,
        @Part("longitude") longitude: RequestBody?,
    ): Response<DriverShiftDto>
}
