package com.talvitor.work.data.remote.api

import app.remote.dto.AdminShiftDto
import app.remote.dto.AiDashboardResponse
import app.remote.dto.AnalyticsResponse
import app.remote.dto.BatchReviewRequest
import app.remote.dto.ChangeRoleRequest
import app.remote.dto.ChangeRoleResponse
import app.remote.dto.CreateTaskRequest
import app.remote.dto.CuratorAlertItemDto
import app.remote.dto.CuratorSetPasswordRequest
import app.remote.dto.DeleteUserResponse
import app.remote.dto.EditShiftRequest
import app.remote.dto.RejectPhotoRequest
import app.remote.dto.ReopenShiftRequest
import app.remote.dto.RoleHistoryResponse
import app.remote.dto.ShiftAuditResponse
import app.remote.dto.UserShiftsAdminResponse
import app.work.repository.CuratorRoleAssignmentShortDto
import app.work.repository.ForemenListResponse
import com.talvitor.work.data.models.SupportTicket
import com.talvitor.work.data.models.Task
import com.talvitor.work.data.remote.dto.curator.AllUserDto
import com.talvitor.work.data.remote.dto.curator.CuratorDashboardDto
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto
import com.talvitor.work.data.remote.dto.curator.CuratorSearchResponse
import com.talvitor.work.data.remote.dto.curator.UserDetailDto
import com.talvitor.work.data.remote.dto.objects.CreateObjectRequest
import com.talvitor.work.data.remote.dto.objects.SiteObjectDto
import com.talvitor.work.data.remote.dto.search.SearchHeroDto
import kotlinx.serialization.json.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The curator's back office (DI case 19): dashboard, photo review, users, shift administration, search, alerts, analytics. */
interface CuratorApi {
    @GET("curator/dashboard")
    suspend fun getDashboard(): Response<CuratorDashboardDto>

    /** status: "pending" (the default), "approved", "rejected" or "all". */
    @GET("curator/photos")
    suspend fun getPhotos(@Query("status") status: String?): Response<List<CuratorPhotoDto>>

    @POST("curator/photos/{photoId}/approve")
    suspend fun approvePhoto(@Path("photoId") photoId: String): Response<CuratorPhotoDto>

    @POST("curator/photos/{photoId}/reject")
    suspend fun rejectPhoto(@Path("photoId") photoId: String, @Body body: RejectPhotoRequest): Response<CuratorPhotoDto>

    @GET("curator/users")
    suspend fun getAllUsers(): Response<List<AllUserDto>>

    @GET("curator/users/{userId}")
    suspend fun getUserDetail(@Path("userId") userId: String): Response<UserDetailDto>

    @PUT("curator/users/{userId}/role")
    suspend fun changeUserRole(@Path("userId") userId: String, @Body body: ChangeRoleRequest): Response<ChangeRoleResponse>

    @GET("curator/users/{userId}/role-history")
    suspend fun getRoleHistory(@Path("userId") userId: String): Response<RoleHistoryResponse>

    @POST("curator/users/set-password")
    suspend fun setUserPassword(@Body body: CuratorSetPasswordRequest): Response<JsonObject>

    @DELETE("curator/users/{userId}")
    suspend fun deleteUser(@Path("userId") userId: String): Response<DeleteUserResponse>

    @GET("curator/users/{userId}/shifts")
    suspend fun getUserShifts(@Path("userId") userId: String): Response<UserShiftsAdminResponse>

    @PATCH("curator/shifts/{shiftId}")
    suspend fun editShift(@Path("shiftId") shiftId: String, @Body body: EditShiftRequest): Response<AdminShiftDto>

    @POST("curator/shifts/{shiftId}/reopen")
    suspend fun reopenShift(@Path("shiftId") shiftId: String, @Body body: ReopenShiftRequest): Response<AdminShiftDto>

    @GET("curator/shifts/{shiftId}/audit")
    suspend fun getShiftAudit(@Path("shiftId") shiftId: String): Response<ShiftAuditResponse>

    @GET("curator/search")
    suspend fun search(@Query("q") query: String, @Query("per_limit") perLimit: Int? = null): Response<CuratorSearchResponse>

    /** The people of the search's suggestions: only those long without a shift when [staleOnly], at most [perLimit]. */
    @GET("curator/search/heroes")
    suspend fun getSearchHeroes(@Query("stale_only") staleOnly: Boolean, @Query("per_limit") perLimit: Int): Response<List<SearchHeroDto>>

    @GET("curator/alerts")
    suspend fun getAlerts(): Response<List<CuratorAlertItemDto>>

    /** period: "day", "week" or "month"; one entry a day. */
    /** The photo-quality dashboard of the period ("today", "week", "month"). */
    /** The AI auto-approve threshold (0–100): photos the AI scores at or above it are approved without a curator. */
    @GET("ai/settings")
    suspend fun getAiSettings(): Response<app.remote.dto.AiSettingsResponse>

    @retrofit2.http.PUT("ai/settings")
    suspend fun updateAiSettings(@Body body: app.remote.dto.AiSettingsRequest): Response<app.remote.dto.AiSettingsResponse>

    @GET("ai/dashboard")
    suspend fun getAiDashboard(@Query("period") period: String): Response<AiDashboardResponse>

    @GET("curator/analytics")
    suspend fun getAnalytics(@Query("period") period: String): Response<AnalyticsResponse>

    // The calls below are those of the call pieces (app/work/repository).
    @GET("curator/activity")
    suspend fun getActivityFeed(@Query("offset") offset: Int, @Query("limit") limit: Int): Response<List<JsonObject>>

    @POST("curator/photos/batch-review")
    suspend fun batchReviewPhotos(@Body body: BatchReviewRequest): Response<JsonObject>

    @POST("curator/tasks")
    suspend fun createTask(@Body body: CreateTaskRequest): Response<Task>

    @GET("curator/foremen")
    suspend fun getForemenFull(): ForemenListResponse

    @GET("curator/support/tickets")
    suspend fun getSupportTickets(): Response<List<SupportTicket>>

    @GET("curator/tools/{toolId}/transactions")
    suspend fun getToolTransactions(
        @Path("toolId") toolId: String,
        @Query("status") status: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): Response<List<JsonObject>>

    @GET("curator/installers/unassigned")
    suspend fun getUnassignedInstallers(): Response<List<AllUserDto>>

    @GET("curator/users/{userId}/reports")
    suspend fun getUserReports(@Path("userId") userId: String): Response<List<JsonObject>>

    @POST("curator/users/{userId}/reports/{reportId}/feedback")
    suspend fun submitReportFeedback(
        @Path("userId") userId: String,
        @Path("reportId") reportId: String,
        @Body body: app.remote.dto.ReportFeedbackRequest,
    ): Response<JsonObject>

    @GET("curator/users/{userId}/role-assignments")
    suspend fun getUserRoleHistory(@Path("userId") userId: String): List<CuratorRoleAssignmentShortDto>

    @POST("curator/objects")
    suspend fun createCuratorObject(@Body body: CreateObjectRequest): Response<SiteObjectDto>
}
