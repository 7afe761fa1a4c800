package app.work.repository

import app.session.PreferencesStore
import app.session.SessionSnapshot

/**
 * The session as the login screens see it: a snapshot to compare before and after a request, and
 * a commit that runs only while the session is still the one the caller saw.
 */
open class SessionStore(val storage: PreferencesStore) {

    /** The stored token and the revision it was written under. */
    fun current(): SessionSnapshot =
        SessionSnapshot(PreferencesStore.revisionCounter.get(), storage.getToken(), 0L)

    /**
     * Runs [action] if the session still equals [expected]; returns whether it ran.
     */
    fun commit(expected: SessionSnapshot, action: () -> Any?): Boolean {
        synchronized(storage) {
            val now = current()
            if (now.revision != expected.revision || now.token != expected.token) return false
            action()
            return true
        }
    }
}
