/*
 * Keeps one unread-notification count for a badge: it is fetched from the repository on creation
 * and again whenever refreshUnreadCount is called.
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
import app.work.repository.NotificationsRepository

@HiltViewModel
class NotificationsBadgeViewModel @Inject constructor(
    private val repo: NotificationsRepository
) : ViewModel() {
    private val _unreadCount = MutableStateFlow(0)
    val unreadCount: StateFlow<Int> = _unreadCount.asStateFlow()
    /**
     * A mutable handle to the same flow, so other code can set the count directly.
     */
    val unreadCountFlow: MutableStateFlow<Int> get() = _unreadCount
    val notificationRepository: NotificationsRepository get() = repo

    init {
        refreshUnreadCount()
    }

    fun refreshUnreadCount() {
        viewModelScope.launch {
            // On failure the previous value stays, which is 0 before the first success.
            repo.getUnreadCount()
                .onSuccess { _unreadCount.value = it }
        }
    }
}
