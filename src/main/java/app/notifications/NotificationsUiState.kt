package app.notifications

import app.remote.dto.NotificationDto

/**
 * State of the notifications inbox: the loaded page, the unread count shown in the top bar, and
 * whether a next page is loading or none is left.
 */
data class NotificationsUiState(
    val loading: Boolean = false,
    val error: Throwable? = null,
    val notifications: List<NotificationDto> = emptyList(),
    val unreadCount: Int = 0,
    val isLoadingMore: Boolean = false,
    val endReached: Boolean = false,
) {
    val items: List<NotificationDto> get() = notifications
}
