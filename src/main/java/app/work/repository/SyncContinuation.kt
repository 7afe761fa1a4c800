/*
 * Runs the repository's device clock skew sync for one session snapshot on Dispatchers.IO,
 * suspending until it finishes.
 */
package app.work.repository

import app.session.SessionSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncContinuation(
    private val repository: AuthRepository,
    private val request: SessionSnapshot,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { repository.syncDeviceClockSkew(request) }
    }
}
