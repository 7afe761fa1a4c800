package com.talvitor.work.presentation.screens.debug

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.debug.settings.DebugSettingsUiState
import app.debug.settings.DebugSettingsUpdater
import app.session.PreferencesStore
import app.session.TokenManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Debug settings: version, base URL, the session's token and user, logging switches and the
 * cache/reset actions. The state is filled once by [DebugSettingsUpdater].
 */
class DebugSettingsViewModel(
    private val context: Context,
    val userRepository: PreferencesStore,
    val tokenRepository: TokenManager,
) : ViewModel() {
    val state = MutableStateFlow(DebugSettingsUiState())
    val mutableUiState: MutableStateFlow<DebugSettingsUiState> get() = state
    val uiState: StateFlow<DebugSettingsUiState> = state.asStateFlow()

    init {
        viewModelScope.launch { DebugSettingsUpdater(this@DebugSettingsViewModel).update() }
    }

    fun showMessage(message: String) {
        state.update { it.copy(message = message) }
    }

    fun clearMessage() {
        state.update { it.copy(message = null) }
    }

    fun copyToClipboard(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("debug", text))
        showMessage("Скопировано")
    }

    /** Deletes the app's cache directory (images, HTTP cache); the session stays. */
    fun clearCache() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { context.cacheDir.listFiles()?.forEach { it.deleteRecursively() } }
            showMessage("Кэш очищен")
        }
    }

    /** Clears the cache and every stored setting except the session, so the user stays signed in. */
    fun resetApp() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
                val keep = setOf(
                    PreferencesStore.KEY_TOKEN, PreferencesStore.KEY_REFRESH_TOKEN, PreferencesStore.KEY_USER_ID,
                    PreferencesStore.KEY_USER_ROLE, PreferencesStore.KEY_USER_PHONE, PreferencesStore.KEY_CURRENT_USER,
                )
                val prefs = userRepository.prefs()
                val edit = prefs.edit()
                prefs.all.keys.filter { it !in keep }.forEach { edit.remove(it) }
                edit.apply()
            }
            showMessage("Данные приложения очищены")
        }
    }

    fun loadMockShift() = showMessage("Мок смены недоступен без сервера разработки")

    fun loadMockPhotos() = showMessage("Мок фото недоступен без сервера разработки")

    fun loadMockChat() = showMessage("Мок чата недоступен без сервера разработки")
}
