package com.talvitor.work.presentation.screens.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.PreferencesStore
import app.session.TokenManager
import app.theme.ThemeModeLoader
import app.ui.screens.logout
import app.work.repository.AuthRepository2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The settings the screens hold (push notifications on/off, the theme, the AI analysis on photos),
 * kept in the preference files the rest of the app reads them from, and signing out.
 */
class SettingsViewModel(
    val tokenManager: TokenManager,
    val prefsManager: PreferencesStore,
    val authRepository: AuthRepository2,
) : ViewModel() {
    /** True while signing out. */
    val mutableNotifications = MutableStateFlow(false)
    val isLoggingOut: StateFlow<Boolean> = mutableNotifications

    /** Becomes true once signed out: the screen then opens the login screen. */
    val mutableBiometric = MutableStateFlow(false)
    val loggedOut: StateFlow<Boolean> = mutableBiometric

    val mutableError = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = mutableError

    /** One-off texts for the snackbar. */
    val messageEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** The last confirmation of a settings form (the app password's), shown in the screen's snackbar. */
    val message = MutableStateFlow<String?>(null)

    private val pushPrefs get() = authRepository.context.getSharedPreferences("fcm_prefs", Context.MODE_PRIVATE)

    val mutableSettings = MutableStateFlow(
        SettingsUiState(
            notificationsEnabled = pushPrefs.getBoolean("notifications_enabled", true),
            themeMode = prefsManager.sharedPreferences().getString("theme_mode", null) ?: "system",
            aiAnalysisVisible = prefsManager.sharedPreferences().getBoolean("ai_analysis_visible", true),
        ),
    )
    val settings: StateFlow<SettingsUiState> = mutableSettings

    /** Push notifications are shown only while this is on (the messaging service reads the same key). */
    fun setNotificationsEnabled(enabled: Boolean) {
        pushPrefs.edit().putBoolean("notifications_enabled", enabled).apply()
        mutableSettings.value = mutableSettings.value.copy(notificationsEnabled = enabled)
    }

    /** "system", "light" or "dark", stored under "theme_mode" where the theme reads it. */
    fun setThemeMode(mode: String) {
        prefsManager.sharedPreferences().edit().putString("theme_mode", mode).apply()
        ThemeModeLoader.loadThemeMode(prefsManager)
        mutableSettings.value = mutableSettings.value.copy(themeMode = mode)
    }

    fun setAiAnalysisVisible(visible: Boolean) {
        prefsManager.sharedPreferences().edit().putBoolean("ai_analysis_visible", visible).apply()
        mutableSettings.value = mutableSettings.value.copy(aiAnalysisVisible = visible)
    }

    fun logout() {
        if (mutableNotifications.value) return
        mutableError.value = null
        viewModelScope.launch { logout(this@SettingsViewModel) }
    }
}

data class SettingsUiState(
    val notificationsEnabled: Boolean = true,
    val themeMode: String = "system",
    val aiAnalysisVisible: Boolean = true,
)
