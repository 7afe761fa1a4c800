package com.talvitor.work.data.remote.api

import app.remote.dto.IdleAllResponse
import app.remote.dto.ReassignRequest
import app.remote.dto.ReassignResponse
import com.talvitor.work.data.models.Task
import com.talvitor.work.data.remote.dto.team.ForemanPhotosResponse
import com.talvitor.work.data.remote.dto.team.ForemanTeamMemberDto
import com.talvitor.work.data.remote.dto.team.ForemanToolDto
import com.talvitor.work.data.remote.dto.team.InstallerDetailResponse
import kotlinx.serialization.json.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The foreman's team: members, their tools and photos, messages and reports (DI case 20). */
interface TeamApi {
    @GET("foreman/team")
    suspend fun getForemanTeam(): Response<List<ForemanTeamMemberDto>>

    @DELETE("foreman/team/{memberId}")
    suspend fun removeTeamMember(@Path("memberId") memberId: String): Response<Unit>

    @GET("foreman/tools")
    suspend fun getForemanTools(): Response<List<ForemanToolDto>>

    @GET("foreman/photos")
    suspend fun getForemanPhotos(): Response<ForemanPhotosResponse>

    @POST("foreman/photos/{photoId}/approve")
    suspend fun approvePhoto(@Path("photoId") photoId: String): Response<Unit>

    /** Body: {"reason": text}. */
    @POST("foreman/photos/{photoId}/reject")
    suspend fun rejectPhoto(@Path("photoId") photoId: String, @Body body: JsonObject): Response<Unit>

    @GET("foreman/installers/{installerId}")
    suspend fun getInstaller(@Path("installerId") installerId: String): Response<InstallerDetailResponse>

    /** Body: {"message": text}. */
    @POST("foreman/team/message")
    suspend fun sendTeamMessage(@Body body: JsonObject): Response<Unit>

    /** Body: {"status": "materials"|"no_materials", "comment": text}. */
    @POST("foreman/materials")
    suspend fun reportMaterials(@Body body: JsonObject): Response<Unit>

    @POST("foreman/report")
    suspend fun sendDailyReport(): Response<Unit>

    // The calls below are those of the call pieces (app/work/repository).
    @GET("tasks/created")
    suspend fun getCreatedTasks(): Response<List<Task>>

    @GET("foreman/pause-stats")
    suspend fun getInstallerPauseStats(
        @Query("team_id") teamId: String?,
        @Query("installer_id") installerId: String?,
        @Query("range") range: String?,
    ): Response<JsonObject>

    @POST("foreman/installers/{installerId}/reassign")
    suspend fun reassignInstaller(@Path("installerId") installerId: String, @Body body: ReassignRequest): ReassignResponse

    // The foreman screen's steps (app/foreman/ui/CreateGroupChatContinuation, InviteMemberCoroutine).
    @POST("foreman/team/group-chat")
    suspend fun createGroupChat(): Response<JsonObject>

    @POST("foreman/team/idle")
    suspend fun setTeamIdle(@Body body: JsonObject): Response<IdleAllResponse>
}
