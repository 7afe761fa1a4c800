package app.work.repository

import com.talvitor.work.data.remote.api.CoordinatorApi
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorSiteShortDto
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorTeamMemberDetailDto
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorTeamMemberDto
import com.talvitor.work.data.remote.dto.coordinator.CreateCoordinatorTaskRequest
import com.talvitor.work.data.remote.dto.coordinator.CreateReportRequest
import com.talvitor.work.data.remote.dto.coordinator.UpdateSiteRequest
import com.talvitor.work.data.remote.dto.driver.DeliveryRequestIn
import com.talvitor.work.data.remote.dto.driver.DriverRequestListOutDto
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The coordinator's sites and people (DI case 58; the view models name it CoordinatorRepository). */
class AccountService(val coordinatorApi: CoordinatorApi) {
    // The coordinator's own account steps (their frames: FResumeState … JResumeState2); each is one call.
    @JvmName("\$updateProfile")
    suspend fun updateProfile(): Result<JsonObject> = apiResult { coordinatorApi.updateProfile() }

    @JvmName("\$uploadAvatar")
    suspend fun uploadAvatar(): Result<JsonObject> = apiResult { coordinatorApi.uploadAvatar() }

    @JvmName("\$resetSecret")
    suspend fun resetSecret(): Result<JsonObject> = apiResult { coordinatorApi.resetSecret() }

    @JvmName("\$invalidate")
    suspend fun invalidate(): Result<JsonObject> = apiResult { coordinatorApi.invalidateSession() }

    @JvmName("\$deleteAccount")
    suspend fun deleteAccount(): Result<JsonObject> = apiResult { coordinatorApi.deleteAccount() }

    val api: CoordinatorApi get() = coordinatorApi

    /** The delivery requests for the logistician are posted through the coordinator's API. */
    val logistApi: CoordinatorApi get() = coordinatorApi

    suspend fun getSites(): Result<List<CoordinatorSiteShortDto>> = apiResult { coordinatorApi.getSites() }

    suspend fun getTeam(): Result<List<CoordinatorTeamMemberDto>> = apiResult { coordinatorApi.getTeam() }.map { it.team }

    suspend fun getTeamMember(userId: String): Result<CoordinatorTeamMemberDetailDto> = apiResult { coordinatorApi.getTeamMember(userId) }

    suspend fun createDeliveryRequest(body: DeliveryRequestIn): Result<DriverRequestListOutDto> =
        apiResult { DeliveryRequestCreator(this, body).create() }

    /** A report on a user with its photos' URLs (through ReportCreator). */
    suspend fun createReport(request: CreateReportRequest) = apiResult { ReportCreator(this, request).create() }

    /** One planning task (through CreateTaskContinuation). */
    suspend fun createTask(request: CreateCoordinatorTaskRequest) = runCatching { CreateTaskContinuation(this, request)() }

    /** Saves a site's edited status, measurements or comments. */
    suspend fun updateSite(siteId: String, request: UpdateSiteRequest): Result<JsonObject> =
        apiResult { coordinatorApi.updateSite(siteId, request) }

    suspend fun updateSite(siteId: String, status: String?, measurements: Map<String, Int>?, comments: String?): Result<JsonObject> =
        updateSite(siteId, UpdateSiteRequest(measurements = measurements, comments = comments, status = status))

    /** Sends the coordinator's e-mail for his request. */
    suspend fun submitCoordinator(email: String): Result<JsonObject> =
        apiResult { coordinatorApi.submitCoordinator(JsonObject(mapOf("email" to JsonPrimitive(email)))) }
}

/** The name the view models give the coordinator's repository. */
typealias CoordinatorRepository = AccountService
