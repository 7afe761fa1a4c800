package app.theme

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import app.session.PreferencesStore

object ThemeModeLoader {

    val themeState = mutableStateOf(ThemeMode.SYSTEM)

    fun loadThemeMode(prefs: PreferencesStore) {
        val savedValue = prefs.sharedPreferences().getString("theme_mode", null)

        // A missing key or an unrecognised stored value falls back to SYSTEM.
        val mode = ThemeMode.entries.firstOrNull { it.key == savedValue } ?: ThemeMode.SYSTEM
        // Applied as a snapshot: a write off the main thread reaches the observers at once.
        Snapshot.withMutableSnapshot { themeState.value = mode }
    }
}
