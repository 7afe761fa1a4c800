package com.talvitor.work.data.remote.api

import com.talvitor.work.data.remote.dto.coordinator.CoordinatorSiteShortDto
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorTeamMemberDetailDto
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorTeamResponse
import com.talvitor.work.data.remote.dto.driver.DeliveryRequestIn
import com.talvitor.work.data.remote.dto.driver.DriverRequestListOutDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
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
    suspend fun createDeliveryRequest(@Body body: DeliveryRequestIn): Response<DriverRequestListOutDto>
}
