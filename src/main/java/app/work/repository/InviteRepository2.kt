package app.work.repository

import com.talvitor.work.data.remote.api.InviteApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/** Team invites (DI case 69). */
class InviteRepository2(val api: InviteApi, val json: Json) {
    suspend fun fetchInvites(): Result<List<JsonObject>> = apiResult { api.getInvites() }
}

/** The name the view models give the invite repository. */
typealias InviteRepository = InviteRepository2
