package app.work.repository

import com.talvitor.work.data.remote.dto.search.SearchHeroDto
import app.remote.dto.AdminShiftDto
import app.remote.dto.AnalyticsResponse
import app.remote.dto.ChangeRoleRequest
import app.remote.dto.ChangeRoleResponse
import app.remote.dto.CuratorAlertItemDto
import app.remote.dto.CuratorSetPasswordRequest
import app.remote.dto.DeleteUserResponse
import app.remote.dto.EditShiftRequest
import app.remote.dto.RejectPhotoRequest
import app.remote.dto.ReopenShiftRequest
import app.remote.dto.RoleHistoryResponse
import app.remote.dto.ShiftAuditEntry
import com.talvitor.work.data.remote.api.CuratorApi
import com.talvitor.work.data.remote.dto.curator.AllUserDto
import com.talvitor.work.data.models.SupportTicket
import com.talvitor.work.data.remote.dto.curator.CuratorActivityEventDto
import com.talvitor.work.data.remote.dto.curator.CuratorDashboardDto
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto
import com.talvitor.work.data.remote.dto.curator.CuratorSearchResponse
import com.talvitor.work.data.remote.dto.curator.UserDetailDto
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement

/** The curator's back office over [CuratorApi] (DI case 41); the view models know it also as CuratorRepository2. */
class CuratorRepository(val api: CuratorApi) {
    // Steps of the curator's screens (their frames: RetryContinuation … YResumeState).
    @JvmName("\$bulkAssign")
    suspend fun bulkAssign(photoIds: List<String>?, action: String?, comment: String?): Result<JsonObject> =
        apiResult { BatchReviewPhotosCall(this, photoIds.orEmpty(), action.orEmpty(), comment)() }

    @JvmName("\$fetchAssignments")
    suspend fun fetchAssignments(userId: String?, text: String?): Result<List<CuratorRoleAssignmentShortDto>> =
        runCatching { UserRoleHistoryContinuation(this, userId.orEmpty())() }

    @JvmName("\$fetchCurator")
    suspend fun fetchCurator(userId: String?, text: String?): Result<UserDetailDto> = getUserDetail(userId.orEmpty())

    @JvmName("\$fetchForItems")
    suspend fun fetchForItems(offset: Int, limit: Int?): Result<List<JsonObject>> = apiResult { ActivityFeedCall(this, offset, limit ?: 50)() }

    @JvmName("dispatch")
    suspend fun dispatch(): Result<List<JsonObject>> = apiResult { SupportTicketsFetch(this)() }.map { list -> list.map { Json.encodeToJsonElement(it) as JsonObject } }

    @JvmName("retry")
    suspend fun retry(status: String?, force: Boolean, attempt: Int): Result<List<CuratorPhotoDto>> = fetchPhotos(status)

    @JvmName("uploadBatch")
    suspend fun uploadBatch(photoIds: List<String>?, action: String?, comment: String?): Result<JsonObject> = bulkAssign(photoIds, action, comment)

    @JvmName("uploadImage")
    suspend fun uploadImage(photoId: String?): Result<CuratorPhotoDto> = approvePhoto(photoId.orEmpty())

    @JvmName("validate")
    suspend fun validate(userId: String?): Result<List<JsonObject>> = apiResult { UserReportsLoader(this, userId.orEmpty()).load() }

    val curatorApi: CuratorApi get() = api

    suspend fun fetchDashboard(): Result<CuratorDashboardDto> = apiResult { api.getDashboard() }

    suspend fun getDashboard(): Result<CuratorDashboardDto> = fetchDashboard()

    /** status null means the photos waiting for review. */
    suspend fun fetchPhotos(status: String?): Result<List<CuratorPhotoDto>> = apiResult { api.getPhotos(status) }

    /** All photos of every status, newest first as the server sends them (AiDashboardLoader's worst photos). */
    suspend fun getRecentPhotos(): Result<List<CuratorPhotoDto>> = fetchPhotos("all")

    suspend fun approvePhoto(photoId: String): Result<CuratorPhotoDto> = apiResult { api.approvePhoto(photoId) }

    suspend fun rejectPhoto(photoId: String, comment: String?): Result<CuratorPhotoDto> =
        apiResult { api.rejectPhoto(photoId, RejectPhotoRequest(comment ?: "")) }

    suspend fun fetchAllUsers(): Result<List<AllUserDto>> = apiResult { api.getAllUsers() }

    suspend fun getUserDetail(userId: String): Result<UserDetailDto> = apiResult { FetchUserDetail(this, userId)() }

    suspend fun changeUserRole(userId: String, role: String): Result<ChangeRoleResponse> =
        apiResult { ChangeUserRoleCall(this, userId, role)() }

    suspend fun loadRoleHistory(userId: String): Result<RoleHistoryResponse> = apiResult { api.getRoleHistory(userId) }

    suspend fun setUserPassword(userId: String, password: String): Result<Unit> =
        apiResult { api.setUserPassword(CuratorSetPasswordRequest(userId, password)) }.map { }

    suspend fun deleteUser(userId: String): Result<DeleteUserResponse> = apiResult { DeleteUserCall(this, userId)() }

    suspend fun submitReportFeedback(userId: String, reportId: String, feedback: String): Result<JsonObject> =
        apiResult { api.submitReportFeedback(userId, reportId, app.remote.dto.ReportFeedbackRequest(feedback)) }

    suspend fun getUserShifts(userId: String): Result<List<AdminShiftDto>> = apiResult { api.getUserShifts(userId) }.map { it.shifts }

    suspend fun editShift(shiftId: String, request: EditShiftRequest): Result<AdminShiftDto> = apiResult { api.editShift(shiftId, request) }

    suspend fun reopenShift(shiftId: String, reason: String?): Result<AdminShiftDto> =
        apiResult { api.reopenShift(shiftId, ReopenShiftRequest(reason)) }

    suspend fun getShiftAudit(shiftId: String): Result<List<ShiftAuditEntry>> = apiResult { api.getShiftAudit(shiftId) }.map { it.entries }

    /** Users, site objects and support messages matching [query], at most [perLimit] of each when given. */
    suspend fun search(query: String, perLimit: Int? = null): Result<CuratorSearchResponse> = apiResult { api.search(query, perLimit) }

    /** The search's suggested people (LoadSuggestionsJob): those long without a shift when [staleOnly], at most [perLimit]. */
    suspend fun getItems(staleOnly: Boolean, perLimit: Int): Result<List<SearchHeroDto>> = apiResult { api.getSearchHeroes(staleOnly, perLimit) }

    suspend fun getAlerts(): Result<List<CuratorAlertItemDto>> = apiResult { api.getAlerts() }

    suspend fun getAnalytics(period: String): Result<AnalyticsResponse> = apiResult { api.getAnalytics(period) }

    /** The dashboard's feed of what happened lately, newest first: the first 50 events ([ActivityFeedCall]). */
    suspend fun getRecentItems(): Result<List<CuratorActivityEventDto>> =
        apiResult { ActivityFeedCall(this, 0, 50)() }.map { list -> list.map { feedJson.decodeFromJsonElement(CuratorActivityEventDto.serializer(), it) } }

    suspend fun getRecentFeed(): Result<List<CuratorActivityEventDto>> = getRecentItems()

    suspend fun getAllUsers(): Result<List<AllUserDto>> = fetchAllUsers()

    /** Every foreman ([ForemenFullAction]). */
    suspend fun getForemenFull(): Result<List<Teammate>> = runCatching { ForemenFullAction(this)().foremen }

    /** The installers with no foreman ([UnassignedInstallersCall]). */
    suspend fun getUnassigned(): Result<List<AllUserDto>> = apiResult { UnassignedInstallersCall(this)() }

    /** Every support ticket, newest first ([SupportTicketsFetch]); the curator answers as support. */
    suspend fun getSupportTickets(): Result<List<SupportTicket>> = apiResult { SupportTicketsFetch(this)() }

    suspend fun fetchTickets(): Result<List<SupportTicket>> = getSupportTickets()

    /** One page of the curator's photo list (LoadTicketsJob fills the dashboard's photos with it): the first [pageSize] photos waiting for review. */
    suspend fun fetchAllUsers(pageSize: Int): Result<List<CuratorPhotoDto>> = fetchPhotos(null).map { it.take(pageSize) }

    /** Every photo of every status; the callers pick those of one shift. */
    suspend fun getShiftPhotos(): Result<List<CuratorPhotoDto>> = fetchPhotos("all")

    /** Sets one photo's review status: "rejected" rejects it without a reason, anything else approves it. */
    suspend fun updatePhotoStatus(photoId: String, status: String): Result<CuratorPhotoDto> =
        if (status == "rejected") rejectPhoto(photoId, null) else approvePhoto(photoId)

    /** Rejects one photo with [reason]; it then leaves the feed of photos waiting for review. */
    suspend fun removePhoto(photoId: String, reason: String): Result<CuratorPhotoDto> = rejectPhoto(photoId, reason)

    /** Reviews several photos with one [action] ("approve" or "reject", the latter with [reason]); the first failure ends it. */
    suspend fun moderatePhotos(photoIds: List<String>, action: String, reason: String?): Result<List<CuratorPhotoDto>> =
        runCatching {
            photoIds.map { id -> (if (action == "reject") rejectPhoto(id, reason) else approvePhoto(id)).getOrThrow() }
        }
}

/** The feed's events come as JSON objects; fields the app does not know are skipped. */
private val feedJson = Json { ignoreUnknownKeys = true }

/** The name the curator's view models use for [CuratorRepository]. */
typealias CuratorRepository2 = CuratorRepository
