/*
 * Loads messenger settings into uiState. It marks loading first, then either stores the settings
 * with serverAvailable true or records an error with serverAvailable false. After that it stores
 * the pending chat request count and launches a separate coroutine for database stats.
 */
package app.messenger.ui

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.messenger.MessengerSettingsViewModel
import kotlinx.coroutines.launch

internal suspend fun MessengerSettingsViewModel.loadSettings() {
    uiState.value = uiState.value.copy(isLoading = true)
    val settingsResult = chatRepository.getSettings()
    settingsResult.onSuccess { settings ->
        uiState.value = uiState.value.copy(
            settings = settings,
            isLoading = false,
            serverAvailable = true,
            error = null,
        )
    }
    // When the exception has no message, a fixed fallback text is appended instead.
    settingsResult.exceptionOrNull()?.let { error ->
        uiState.value = uiState.value.copy(
            isLoading = false,
            serverAvailable = false,
            error = "Настройки не загрузились: " + (error.message ?: "нет связи"),
        )
    }
    chatRepository.getChatRequests().onSuccess { value ->
        uiState.value = uiState.value.copy(pendingRequests = value.size)
    }
    // Launched in viewModelScope, so this function returns without waiting for the stats. Any
    // error they carry is passed to showError after the size is stored.
    viewModelScope.launch {
        val `value` = yandexServicesVersionService.loadDatabaseStats()
        uiState.value = uiState.value.copy(databaseSizeBytes = `value`.databaseSizeBytes)
        `value`.error?.let { error -> showError(error) }
    }
}
