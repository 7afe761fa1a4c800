/*
 * Holds the notifications screen state as one NotificationsUiState, which is replaced by copy on
 * every change. refreshNotifications loads up to 50 notifications plus the unread count. markRead
 * and markAllRead update the state first and then tell the server in a background coroutine, and
 * uiStateFlow lets other code write the same state.
 */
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
import app.remote.dto.NotificationDto
import app.work.repository.NotificationsRepository
import app.session.PreferencesStore

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    internal val repo: NotificationsRepository,
    internal val prefsManager: PreferencesStore
) : ViewModel() {
    private val _uiState = MutableStateFlow(NotificationsUiState(false, null, emptyList(), 0, false, false))
    val uiState: StateFlow<NotificationsUiState> = _uiState.asStateFlow()

    /** The state as the thread actions (ThreadActionCallback) write it. */
    internal val uiStateFlow: MutableStateFlow<NotificationsUiState> get() = _uiState

    fun refreshNotifications() {
        _uiState.value = _uiState.value.copy(loading = true, error = null)
        viewModelScope.launch {
            runCatching {
                // getOrThrow turns a failed Result into an exception so onFailure below handles
                // it; only NotificationDto items are kept.
                repo.getNotifications(50, null).getOrThrow().filterIsInstance<NotificationDto>()
            }.onSuccess { data ->
                val unreadCount = repo.getUnreadCount().getOrDefault(0)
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

    // Marks one notification read here at once (the count drops, never below zero), then on the server.
    fun markRead(id: String) {
        val cur = _uiState.value
        val found = cur.notifications.find { it.id == id }
        // An unknown id or an already-read item changes nothing and sends nothing, so repeated
        // taps cannot lower the count twice.
        if (found == null || found.readAt != null) return
        _uiState.value = cur.copy(
            notifications = cur.notifications.map { if (it.id == id) it.markAsRead(it) else it },
            unreadCount = (cur.unreadCount - 1).coerceAtLeast(0),
        )
        // The server call's result is not read here.
        viewModelScope.launch { repo.markReadList(listOf(id)) }
    }

    fun markAllRead() {
        val cur = _uiState.value
        // Each unread item is marked and the count is set to 0 before the server call; items that
        // are already read stay unchanged.
        _uiState.value = cur.copy(notifications = cur.notifications.map { if (it.readAt == null) it.markAsRead(it) else it }, unreadCount = 0)
        viewModelScope.launch { repo.markAllRead() }
    }

    /** The role of the signed-in user, for the route a tapped notification opens. */
    fun currentRole() = prefsManager.currentUser()?.role
}
