package com.talvitor.work.presentation.screens.messenger

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.messenger.ui.MessengerSettingsUiState
import app.work.repository.ChatRepository
import app.work.repository.MessengerSettingsPatch
import app.work.repository.MessengerSettingsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The messenger settings (route `messenger/settings`): who may write to the user, notifications,
 * previews, sound, mentions only, read receipts; each change is saved on the server at once, and
 * the number of waiting message requests is shown.
 */
class MessengerSettingsViewModel(val repository: ChatRepository, private val context: Context) : ViewModel() {
    val uiState = MutableStateFlow(MessengerSettingsUiState(MessengerSettingsState(), true, false, true, 0, 0, 0L, null, null))

    init {
        viewModelScope.launch {
            repository.getSettings()
                .onSuccess { s -> uiState.value = uiState.value.copy(settings = s, isLoading = false, serverAvailable = true) }
                .onFailure { uiState.value = uiState.value.copy(isLoading = false, serverAvailable = false, error = "Настройки недоступны") }
            uiState.value = uiState.value.copy(pendingRequests = repository.getChatRequests().size)
        }
    }

    /** Saves one change; the screen shows the server's answer. */
    fun update(patch: MessengerSettingsPatch) {
        uiState.value = uiState.value.copy(isSaving = true, error = null)
        viewModelScope.launch {
            repository.updateSettings(patch)
                .onSuccess { s -> uiState.value = uiState.value.copy(settings = s, isSaving = false) }
                .onFailure { e -> uiState.value = uiState.value.copy(isSaving = false, error = e.message ?: "Не удалось сохранить настройки") }
        }
    }
}
