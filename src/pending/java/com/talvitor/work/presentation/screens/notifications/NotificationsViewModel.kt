package com.talvitor.work.presentation.screens.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.notifications.NotificationsUiState
import app.work.repository.NotificationsRepository
import app.session.PreferencesStore

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val repo: NotificationsRepository,
    private val prefsManager: PreferencesStore
) : ViewModel() {
    private val _uiState = MutableStateFlow(NotificationsUiState(false, null, emptyList(), 0, false, false))
    val uiState: StateFlow<NotificationsUiState> = _uiState.asStateFlow()

    fun refreshNotifications() {
        _uiState.value = _uiState.value.copy(loading = true, error = null)
        viewModelScope.launch {
            runCatching {
                repo.getMyNotifications()
            }.onSuccess { data ->
                val unreadCount = repo.getUnreadCount()
                _uiState.value = _uiState.value.copy(
                    loading = false,
                    notifications = data,
                    unreadCount = unreadCount
                )
            }.onFailure { e ->
                _uiState.value = _uiState.value.copy(
                    loading = false,
                    error = e
                )
            }
        }
    }
}
