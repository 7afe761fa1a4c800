package app.di

import app.theme.ThemeModeLoader
import com.talvitor.work.TalvitorWorkApp
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the stored auth token and loads the theme mode ahead of first use.
 * Failures are ignored.
 */
class AuthTokenPrefetch(private val app: TalvitorWorkApp) {
    suspend fun CoroutineScope.prefetch() {
        // 1. Read the stored auth token
        runCatching {
            val prefs = app.prefsManager.prefs()
            prefs.getString("auth_token", null)
        }
        // 2. Load the theme mode through the preferences manager
        runCatching {
            ThemeModeLoader.loadThemeMode(app.prefsManager)
        }
    }
}
