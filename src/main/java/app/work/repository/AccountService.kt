package app.work.repository

import com.talvitor.work.data.remote.api.CoordinatorApi
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorSiteShortDto
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorTeamMemberDetailDto
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorTeamMemberDto
import com.talvitor.work.data.remote.dto.driver.DeliveryRequestIn
import com.talvitor.work.data.remote.dto.driver.DriverRequestListOutDto
import kotlinx.serialization.json.JsonObject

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
}

/** The name the view models give the coordinator's repository. */
typealias CoordinatorRepository = AccountService
