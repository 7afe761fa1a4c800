package app.session

/**
 * Reads the session from [storage] for the network layer and the screens that need the current
 * user's id, role or token. Nothing is cached: every call reads the stored value.
 */
class TokenManager(val storage: PreferencesStore) {

    /** The lock held while the session is checked and replaced. */
    val lock: Any get() = storage

    /** The preferences the session is kept in. */
    val repository: PreferencesStore get() = storage

    val dataSource: PreferencesStore get() = storage

    fun getToken(): String? = storage.getToken()

    fun accessToken(): String? = storage.getToken()

    fun saveToken(token: String) = storage.saveToken(token)

    fun clearToken() = storage.clearSession()

    fun getUserId(): String? = storage.currentUserId()

    /** The stored role as its enum name ("FOREMAN"), or null. */
    fun getUserRole(): String? = storage.savedRole()

    fun isLoggedIn(): Boolean = !storage.getToken().isNullOrBlank()

    /** The current session; [SessionSnapshot.revision] changes with every new or cleared token. */
    fun currentSnapshot(): SessionSnapshot =
        SessionSnapshot(PreferencesStore.revisionCounter.get(), storage.getToken(), 0L)
}
