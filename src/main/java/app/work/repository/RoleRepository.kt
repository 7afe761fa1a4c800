/*
 * Keeps the user's roles in step between the server and SessionPrefs, and also reads object
 * timelines. syncActiveRoles fetches role assignments and stores the ones that match a UserRole as
 * the available roles. applyActiveRole changes the role on the server first and writes the local
 * choice only once that succeeds. All requests go through awaitResponseBody and come back as a
 * Result.
 */
package app.work.repository

import app.session.SessionPrefs
import com.talvitor.work.data.models.UserRole
import com.talvitor.work.data.remote.api.BrandCoreApi
import com.talvitor.work.data.remote.dto.brand.RoleAssignmentDto
import com.talvitor.work.data.remote.dto.brand.SetActiveRoleIn
import utils.PresentationUtils.awaitResponseBody

class RoleRepository(
    val api: BrandCoreApi,
    private val activeRoleManager: SessionPrefs
) {

    @JvmName("syncActiveRoles")
    suspend fun syncActiveRoles(): Result<List<RoleAssignmentDto>> {
        @Suppress("UNCHECKED_CAST") val result = awaitResponseBody { MyRolesCall(this).invoke() } as Result<List<RoleAssignmentDto>>
        // Names are upper-cased before matching. An unknown name makes valueOf throw, and
        // runCatching turns that into null, so mapNotNull drops it.
        result.onSuccess { dtos ->
            val roles = dtos.mapNotNull { dto ->
                runCatching { UserRole.valueOf(dto.role.uppercase()) }.getOrNull()
            }
            // Roles are saved only on success, so a failed fetch leaves the stored roles as they
            // were.
            activeRoleManager.saveAvailableRoles(roles)
        }
        return result
    }

    /**
     * Выполняет запрос с заданными параметрами и возвращает ответ в виде Result.
     */
    suspend fun query(value: String, option: String? = null, secondOption: String? = null, number: Int) =
        awaitResponseBody { ObjectTimelineCall(this, value, option, secondOption, number).invoke() }

    /** The timeline events of one object (the curator's object detail), newest first. */
    suspend fun loadTimeline(objectId: String, limit: Int = 50): Result<List<Any>> =
        query(objectId, number = limit).mapCatching { body -> (body as? kotlinx.serialization.json.JsonArray)?.toList() ?: emptyList() }

    /**
     * Меняет активную роль на сервере и сохраняет выбор локально.
     */
    suspend fun applyActiveRole(role: UserRole): Result<Unit> {
        val resp = awaitResponseBody {
            // The server gets the lowercase enum name, so a constant FOREMAN would be sent as
            // "foreman".
            api.setActiveRole(SetActiveRoleIn(role = role.name.lowercase()))
        }
        // Returning early here means the local active role is never written when the server
        // rejects the change.
        resp.onFailure { return Result.failure(it) }
        activeRoleManager.writeActiveRole(role)
        return Result.success(Unit)
    }
}
