package com.talvitor.work.data.remote.api

import com.talvitor.work.data.remote.dto.coordinator.CoordinatorSiteShortDto
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorTeamMemberDetailDto
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorTeamResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** The coordinator's sites and people (DI case 18). */
interface CoordinatorApi {
    @GET("coordinator/sites")
    suspend fun getSites(): Response<List<CoordinatorSiteShortDto>>

    @GET("coordinator/team")
    suspend fun getTeam(): Response<CoordinatorTeamResponse>

    @GET("coordinator/team/{userId}")
    suspend fun getTeamMember(@Path("userId") userId: String): Response<CoordinatorTeamMemberDetailDto>
}
