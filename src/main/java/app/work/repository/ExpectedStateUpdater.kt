/*
 * Clears the locally stored tokens only when the token manager's current session snapshot still
 * equals the one captured earlier, and throws otherwise.
 */
package app.work.repository

import app.error.SessionConflictException
import app.session.SessionSnapshot

class ExpectedStateUpdater(
    private val authRepository: AuthRepository,
    private val expectedState: SessionSnapshot,
) {
    suspend fun update() {
        val tokenManager = authRepository.tokenManager
        // The check and the removal share this lock, so no other holder of it can change the
        // session between them.
        synchronized(tokenManager.lock) {
            val current = tokenManager.currentSnapshot()
            // Only act while the stored session is still the expected one
            if (current.value != expectedState.value || current.version != expectedState.version) {
                throw SessionConflictException(4)
            }
            authRepository.removeLocalTokens()
        }
    }
}
