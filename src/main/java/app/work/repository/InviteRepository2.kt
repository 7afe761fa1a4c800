package app.work.repository

import app.remote.dto.CancelInviteRequest
import app.remote.dto.CreateInviteRequest
import app.remote.dto.ForemanInviteResponse
import app.remote.dto.RedeemInviteRequest
import app.remote.dto.RedeemInviteResponse
import com.talvitor.work.data.remote.api.InviteApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/** Team invites (DI case 69). */
class InviteRepository2(val api: InviteApi, val json: Json) {
    // Steps over the foreman's invites (their frames: CloseContinuation, DrainContinuation, IndexContinuation).
    /** Cancels every active invite; returns how many. */
    @JvmName("close")
    suspend fun close(): Result<Int> = listInvites().map { invites -> invites.count { cancelInvite(it.code).isSuccess } }

    @JvmName("drain")
    suspend fun drain(code: String?): Result<ForemanInviteResponse> = cancelInvite(code.orEmpty())

    @JvmName("index")
    suspend fun index(): Result<List<ForemanInviteResponse>> = listInvites()

    suspend fun fetchInvites(): Result<List<JsonObject>> = apiResult { api.getInvites() }

    suspend fun createInvite(): Result<ForemanInviteResponse> = apiResult { api.createInvite(CreateInviteRequest()) }

    suspend fun listInvites(): Result<List<ForemanInviteResponse>> = apiResult { api.listInvites() }.map { it.items }

    /** The statuses of the foreman's invites, in list order (the list the foreman filters by). */
    suspend fun fetchStatus(): Result<List<String>> = listInvites().map { list -> list.map { it.status } }

    suspend fun cancelInvite(code: String): Result<ForemanInviteResponse> = apiResult { api.cancelInvite(CancelInviteRequest(code)) }

    suspend fun redeemInvite(code: String): Result<RedeemInviteResponse> = apiResult { api.redeemInvite(RedeemInviteRequest(code)) }
}

/** The name the view models give the invite repository. */
typealias InviteRepository = InviteRepository2
