package app.work.repository

import app.remote.dto.IdleAllResponse
import com.talvitor.work.data.models.Task
import com.talvitor.work.data.remote.api.TeamApi
import com.talvitor.work.data.remote.dto.team.ForemanPhotoDto
import com.talvitor.work.data.remote.dto.team.ForemanTeamMemberDto
import com.talvitor.work.data.remote.dto.team.ForemanToolDto
import com.talvitor.work.data.remote.dto.team.InstallerDetailResponse
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/** The foreman's team (DI case 42; the view models name it CallMarker). */
class TeamRepository(val api: TeamApi, val json: Json) {
    // Steps of the foreman's team screens (their frames: ConfigContinuation … SyncStepContinuation).
    @JvmName("config")
    suspend fun config(installerId: String?, siteObjectId: String?): Result<ReassignResponse> =
        runCatching { ReassignInstallerAction(this, installerId.orEmpty(), siteObjectId.orEmpty())() }

    @JvmName("fetch")
    suspend fun fetch(installerId: String?): Result<InstallerDetailResponse> = fetchInstaller(installerId.orEmpty())

    @JvmName("list")
    suspend fun list(): Result<List<ForemanTeamMemberDto>> = getTeam()

    @JvmName("serialize")
    suspend fun serialize(): Result<List<Task>> = apiResult { CreatedTasksCall(this)() }

    @JvmName("syncStep")
    suspend fun syncStep(): Result<List<ForemanToolDto>> = getTools()

    val teamApi: TeamApi get() = api

    suspend fun getTeam(): Result<List<ForemanTeamMemberDto>> = apiResult { api.getForemanTeam() }

    suspend fun removeMember(memberId: String): Result<Unit> = apiResult { TeamMemberRemoval(this, memberId)() }

    suspend fun getTools(): Result<List<ForemanToolDto>> = apiResult { GetForemanToolsCall(this)() }

    suspend fun getPhotos(): Result<List<ForemanPhotoDto>> = apiResult { api.getForemanPhotos() }.map { it.photos }

    suspend fun approvePhoto(photoId: String): Result<Unit> = apiResult { api.approvePhoto(photoId) }

    suspend fun rejectPhoto(photoId: String, reason: String): Result<Unit> =
        apiResult { api.rejectPhoto(photoId, buildJsonObject { put("reason", JsonPrimitive(reason)) }) }

    suspend fun fetchInstaller(installerId: String): Result<InstallerDetailResponse> = apiResult { api.getInstaller(installerId) }

    suspend fun sendTeamMessage(message: String): Result<Unit> =
        apiResult { api.sendTeamMessage(buildJsonObject { put("message", JsonPrimitive(message)) }) }

    suspend fun reportMaterials(status: String, comment: String): Result<Unit> =
        apiResult { api.reportMaterials(buildJsonObject { put("status", JsonPrimitive(status)); put("comment", JsonPrimitive(comment)) }) }

    suspend fun sendDailyReport(): Result<Unit> = apiResult { api.sendDailyReport() }

    /** Opens the team's group chat; gives its id. */
    suspend fun createGroupChat(): Result<String> =
        apiResult { api.createGroupChat() }.map { it["chat_id"]?.let { id -> (id as JsonPrimitive).content }.orEmpty() }

    /** Sets a downtime for the team member [phone] with an optional [note]; gives how many were started. */
    suspend fun invite(phone: String, note: String?): Result<IdleAllResponse> =
        apiResult { api.setTeamIdle(buildJsonObject { put("phone", JsonPrimitive(phone)); put("note", JsonPrimitive(note)) }) }
}
