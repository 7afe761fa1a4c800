package app.work.repository

import android.util.Log

class ServerLogout(
    private val authRepository: AuthRepository,
) {
    suspend fun logout(token: String) {
        val response = authRepository.api.logout(token)
        // A 401 means the session is already gone on the server
        if (!response.isSuccessful && response.code() != 401) {
            Log.w("AuthRepository", "Server logout not confirmed: ${response.code()}")
        }
    }
}
