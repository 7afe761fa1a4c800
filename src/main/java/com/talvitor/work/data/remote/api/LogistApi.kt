package com.talvitor.work.data.remote.api

import app.work.repository.LogistDriverDetailDto
import com.talvitor.work.data.remote.dto.driver.DriverDetailDto
import com.talvitor.work.data.remote.dto.driver.DriverOutDto
import com.talvitor.work.data.remote.dto.driver.DriverRequestListOutDto
import com.talvitor.work.data.remote.dto.driver.LogistDashboardDto
import com.talvitor.work.data.remote.dto.driver.RouteCreateIn
import com.talvitor.work.data.remote.dto.driver.RouteFullDto
import com.talvitor.work.data.remote.dto.driver.RouteOutDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The logistician's drivers, routes and delivery requests (paths: stubs/API-driver.md). The bearer
 * token is added by the client's interceptor.
 */
interface LogistApi {
    @GET("logistician/drivers")
    suspend fun listDrivers(): Response<List<DriverOutDto>>

    /** One driver with the open shift, the routes and the finished shifts. */
    @GET("logistician/drivers/{driverId}")
    suspend fun getDriver(@Path("driverId") driverId: String): Response<DriverDetailDto>

    /** Routes, optionally of one driver and/or in one status. */
    @GET("logistician/routes")
    suspend fun listRoutes(@Query("driver_id") driverId: String?, @Query("status") status: String?): Response<List<RouteOutDto>>

    @GET("logistician/routes/{routeId}")
    suspend fun routeFull(@Path("routeId") routeId: String): RouteFullDto

    @POST("logistician/routes")
    suspend fun createRoute(@Body body: RouteCreateIn): Response<RouteOutDto>

    /** Delivery requests, optionally in one status. */
    @GET("logistician/requests")
    suspend fun listRequests(@Query("status") status: String?): Response<List<DriverRequestListOutDto>>

    @GET("logistician/requests/{requestId}")
    suspend fun getRequest(@Path("requestId") requestId: String): Response<DriverRequestListOutDto>

    // The calls below are those of the call pieces (app/work/repository).
    @GET("logistician/dashboard")
    suspend fun logistDashboard(): LogistDashboardDto

    @GET("logistician/drivers/{driverId}/detail")
    suspend fun driverDetail(@Path("driverId") driverId: String, @Query("route") detailId: Int): LogistDriverDetailDto
}
