/*
 * Passes a session-storage clear, with a dispatcher built from that storage's executor, to b_2.j,
 * then edits the state cache's store.
 */
package app.work.repository

import android.support.v4.media.session.b_2
import app.cache.DefaultStateCache
import app.cache.StateCacheEdit
import app.session.SessionStorageClear
import app.session.dispatcherOf
import app.util.editStore

class StateSync(
    private val authRepository: AuthRepository,
) {
    suspend fun sync() {
        val sessionStorage = authRepository.sessionStorage
        b_2.j(dispatcherOf(sessionStorage.executor), SessionStorageClear(sessionStorage))

        // Throws ClassCastException unless the cache is a DefaultStateCache, whose store the edit
        // needs.
        val stateCache = authRepository.stateCache as DefaultStateCache
        editStore(stateCache.store, StateCacheEdit(stateCache, 0))
    }
}
