package app.theme

import androidx.compose.runtime.mutableStateOf
import app.session.PreferencesStore

object ThemeModeLoader {

    val themeState = mutableStateOf(ThemeMode.SYSTEM)

    fun loadThemeMode(prefs: PreferencesStore) {
        val savedValue = prefs.sharedPreferences().getString("theme_mode", null)

        // A missing key or an unrecognised stored value falls back to SYSTEM.
        val mode = ThemeMode.entries.firstOrNull { it.key == savedValue } ?: ThemeMode.SYSTEM
        themeState.value = mode
    }
}
