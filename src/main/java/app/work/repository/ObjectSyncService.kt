package app.work.repository

import app.remote.dto.ChangeRoleRequest
import app.session.PreferencesStore
import app.session.SessionSnapshot
import app.session.TokenManager
import com.talvitor.work.data.models.User
import com.talvitor.work.data.models.UserRole
import com.talvitor.work.data.remote.api.UserApi

/**
 * The signed-in user's own record on the server (the user/ paths). Only the role change is used so far: the
 * role screen saves the chosen role through it, and the stored user follows the server's reply.
 */
class ObjectSyncService(
    val userApi: UserApi,
    val preferences: PreferencesStore,
    val tokenManager: TokenManager,
) : SessionStore(preferences) {
    // Steps of the user's sync with the server (their frames: ResumeObjectSync*).
    @JvmName("check")
    suspend fun check(role: UserRole?, request: SessionSnapshot?): Result<User> = if (role != null) updateRole(role) else me()

    @JvmName("fetch")
    suspend fun fetch(request: SessionSnapshot?): Result<User> = me()

    @JvmName("upload")
    suspend fun upload(role: UserRole?): Result<User> = check(role, null)

    private suspend fun me(): Result<User> = apiResult { userApi.getMe() }

    /** Fetches the user from the server and stores it. */
    suspend fun sync(): Result<Unit> = me().map { preferences.saveUser(it) }

    /** The stored user again as the server has it now; a failure keeps the stored one. */
    suspend fun refresh() {
        sync()
    }

    /** The stored user, null when nobody is signed in. */
    fun getCurrentUser(): User? = preferences.getCurrentUser()

    /** Makes [role] the user's active role; a failure (403 for a role not held) leaves the stored user. */
    suspend fun updateRole(role: UserRole): Result<User> = try {
        val response = userApi.updateRole(ChangeRoleRequest(role.name.lowercase()))
        val user = response.body()
        if (response.isSuccessful && user != null) {
            preferences.saveUser(user)
            Result.success(user)
        } else {
            Result.failure(Exception("HTTP ${response.code()}"))
        }
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
