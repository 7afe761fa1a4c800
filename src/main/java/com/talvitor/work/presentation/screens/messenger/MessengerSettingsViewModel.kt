package com.talvitor.work.presentation.screens.messenger

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.messenger.ui.AutoDownloadOption
import app.messenger.ui.ChatTextSizeAction
import app.messenger.ui.EnterToSendAction
import app.messenger.ui.MediaAutoloadAction
import app.messenger.ui.MessengerDatabaseStatsService
import app.messenger.ui.TextSizeOption
import app.messenger.ui.chatAppearanceDataStore
import app.messenger.ui.MessengerSettingsUiState
import app.messenger.ui.loadSettings
import app.messenger.ui.saveSettings
import app.work.repository.ChatRepository
import app.work.repository.MessengerSettings
import app.work.repository.MessengerSettingsPatch
import app.work.repository.MessengerSettingsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The messenger settings (route `messenger/settings`): who may write to the user, notifications,
 * previews, sound, mentions only, read receipts; each change is saved on the server at once, and
 * the number of waiting message requests is shown. The load and the save run through the
 * first-commit steps loadSettings and saveSettings.
 */
class MessengerSettingsViewModel(val repository: ChatRepository, internal val context: Context) : ViewModel() {
    val uiState = MutableStateFlow(MessengerSettingsUiState(MessengerSettingsState(), true, false, true, 0, 0, 0L, null, null))

    // The names the first-commit steps of app/messenger/ui use.
    internal val state: MutableStateFlow<MessengerSettingsUiState> get() = uiState
    internal val chatRepository: ChatRepository get() = repository

    /** The size of the app's database and the messages cached in it. */
    internal val yandexServicesVersionService = MessengerDatabaseStatsService(repository, context)

    init {
        viewModelScope.launch { loadSettings() }
    }

    /** Saves one change; the screen shows the server's answer. */
    fun update(patch: MessengerSettingsPatch) = updateSettings(patch.applyTo(uiState.value.settings), patch)

    /** Shows [settings] at once and saves [patch]; a failure puts the previous settings back. */
    internal fun updateSettings(settings: MessengerSettings, patch: MessengerSettingsPatch) {
        val previous = uiState.value.settings
        uiState.value = uiState.value.copy(settings = settings, isSaving = true, error = null)
        viewModelScope.launch { saveSettings(patch, previous) }
    }

    // The conversation's appearance, kept on the device (the first-commit DataStore edit blocks).

    @Suppress("UNCHECKED_CAST")
    internal suspend fun setTextSize(context: Context, option: TextSizeOption) {
        context.chatAppearanceDataStore.edit(ChatTextSizeAction(option, null) as suspend (MutablePreferences) -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    internal suspend fun setEnterToSend(context: Context, enabled: Boolean) {
        context.chatAppearanceDataStore.edit(EnterToSendAction(enabled, null) as suspend (MutablePreferences) -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    internal suspend fun setMediaAutoload(context: Context, option: AutoDownloadOption) {
        context.chatAppearanceDataStore.edit(MediaAutoloadAction(option, null) as suspend (MutablePreferences) -> Unit)
    }

    internal fun setReadReceipts(enabled: Boolean) = update(MessengerSettingsPatch(readReceipts = enabled))

    /** Who may start a conversation: "all" (everyone) or "requests". */
    internal fun setFilter(policy: String) = update(MessengerSettingsPatch(privacy = if (policy == "all") "everyone" else policy))

    internal fun showError(message: String) {
        uiState.value = uiState.value.copy(error = message)
    }

    /** The cached message count and the database file's size. */
    internal suspend fun loadDatabaseSize() {
        val stats = yandexServicesVersionService.loadDatabaseStats()
        uiState.value = uiState.value.copy(cachedMessages = stats.cachedMessages, cacheBytes = stats.databaseSizeBytes)
    }

    private fun MessengerSettingsPatch.applyTo(s: MessengerSettings): MessengerSettings = s.copy(
        privacy = privacy ?: s.privacy,
        notificationsEnabled = notificationsEnabled ?: s.notificationsEnabled,
        preview = preview ?: s.preview,
        sound = sound ?: s.sound,
        onlyMentions = onlyMentions ?: s.onlyMentions,
        readReceipts = readReceipts ?: s.readReceipts,
        hideArchivedWithoutActivity = hideArchivedWithoutActivity ?: s.hideArchivedWithoutActivity,
        hideAutoArchive72h = hideAutoArchive72h ?: s.hideAutoArchive72h,
        autoDeleteArchivedAfter30d = autoDeleteArchivedAfter30d ?: s.autoDeleteArchivedAfter30d,
        hideFolderCounters = hideFolderCounters ?: s.hideFolderCounters,
    )
}
