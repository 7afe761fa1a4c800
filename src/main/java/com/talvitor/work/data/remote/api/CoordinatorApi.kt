package com.talvitor.work.data.remote.api

import app.work.repository.CoordinatorPlanningTaskDto
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorReportShortDto
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorSiteShortDto
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorTeamMemberDetailDto
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorTeamResponse
import com.talvitor.work.data.remote.dto.coordinator.CreateCoordinatorTaskRequest
import com.talvitor.work.data.remote.dto.coordinator.CreateReportRequest
import com.talvitor.work.data.remote.dto.coordinator.UpdateSiteRequest
import com.talvitor.work.data.remote.dto.driver.DeliveryRequestIn
import com.talvitor.work.data.remote.dto.driver.DriverRequestListOutDto
import kotlinx.serialization.json.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/** The coordinator's sites and people (DI case 18). */
interface CoordinatorApi {
    @GET("coordinator/sites")
    suspend fun getSites(): Response<List<CoordinatorSiteShortDto>>

    @GET("coordinator/team")
    suspend fun getTeam(): Response<CoordinatorTeamResponse>

    @GET("coordinator/team/{userId}")
    suspend fun getTeamMember(@Path("userId") userId: String): Response<CoordinatorTeamMemberDetailDto>

    /** A delivery request for the logistician; the reply is the stored request. */
    @POST("coordinator/delivery-requests")
    suspend fun createRequest(@Body body: DeliveryRequestIn): Response<DriverRequestListOutDto>

    // The calls below are those of the call pieces (app/work/repository).
    @POST("coordinator/photos/{photoId}/approve")
    suspend fun approvePhoto(@Path("photoId") photoId: String): Response<JsonObject>

    @POST("coordinator/tasks")
    suspend fun createTask(@Body body: CreateCoordinatorTaskRequest): CoordinatorPlanningTaskDto

    @POST("coordinator/reports")
    suspend fun createReport(@Body body: CreateReportRequest): Response<CoordinatorReportShortDto>

    // The coordinator's own account (AccountService's steps).
    @POST("coordinator/account/profile")
    suspend fun updateProfile(): Response<JsonObject>

    @POST("coordinator/account/avatar")
    suspend fun uploadAvatar(): Response<JsonObject>

    @POST("coordinator/account/reset-secret")
    suspend fun resetSecret(): Response<JsonObject>

    @POST("coordinator/account/invalidate")
    suspend fun invalidateSession(): Response<JsonObject>

    @DELETE("coordinator/account")
    suspend fun deleteAccount(): Response<JsonObject>

    // The coordinator's actions (coordinator/StatusUpdateCallback, SubmitCoordinatorCoroutine).
    @PATCH("coordinator/sites/{siteId}")
    suspend fun updateSite(@Path("siteId") siteId: String, @Body body: UpdateSiteRequest): Response<JsonObject>

    @POST("coordinator/submit")
    suspend fun submitCoordinator(@Body body: JsonObject): Response<JsonObject>
}
