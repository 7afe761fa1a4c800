package app.notifications

import com.talvitor.work.presentation.screens.notifications.NotificationsBadgeViewModel

/**
 * Only writes the badge count; it does not fetch on a schedule itself.
 */
class NotificationsBadgeUpdater(
    private val viewModel: NotificationsBadgeViewModel,
) {
    // Publishes the unread count only when the request succeeded
    suspend fun run() {
        // On failure the flow keeps its previous count.
        viewModel.notificationRepository.getUnreadCount().onSuccess { unreadCount ->
            viewModel.unreadCountFlow.value = unreadCount
        }
    }
}
