/*
 * Sends a settings patch and writes the outcome into uiState. On success it stores the settings
 * the repository returns; on failure it stores the caller-supplied previous settings with an
 * error. Either way isSaving is cleared.
 */
package app.messenger.ui

import app.work.repository.MessengerSettings
import app.work.repository.MessengerSettingsPatch
import com.talvitor.work.presentation.screens.messenger.MessengerSettingsViewModel

internal suspend fun MessengerSettingsViewModel.saveSettings(
    request: MessengerSettingsPatch,
    previous: MessengerSettings,
) {
    val result = chatRepository.updateSettings(request)
    result.onSuccess { settings ->
        uiState.value = uiState.value.copy(settings = settings, isSaving = false, error = null)
    }
    // On failure the previous settings are restored
    result.exceptionOrNull()?.let { error ->
        uiState.value = uiState.value.copy(
            settings = previous,
            isSaving = false,
            error = error.message ?: "Не удалось сохранить настройку",
        )
    }
}
