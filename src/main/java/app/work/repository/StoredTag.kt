package app.work.repository

import app.session.PreferencesStore

/** A [RemoteTag] over the values the session keeps on the device, by key. */
class StoredTag(private val preferences: PreferencesStore) : RemoteTag {
    suspend fun readValue(key: String): Result<String?> = runCatching { preferences.prefs.getString(key, null) }
}
