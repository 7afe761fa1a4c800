package app.theme

import W.e_2
import W.m0_2
import app.session.PreferencesStore

object ThemeModeLoader {

    val themeState = e_2.J(ThemeMode.SYSTEM, m0_2.e)

    fun loadThemeMode(prefs: PreferencesStore) {
        val savedValue = prefs.sharedPreferences().getString("theme_mode", null)

        // A missing key or an unrecognised stored value falls back to SYSTEM.
        val mode = ThemeMode.entries.firstOrNull { it.key == savedValue } ?: ThemeMode.SYSTEM
        themeState.value = mode
    }
}
