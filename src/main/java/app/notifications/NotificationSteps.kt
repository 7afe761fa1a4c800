package app.notifications

import app.remote.dto.NotificationDto
import com.talvitor.work.presentation.screens.notifications.NotificationsViewModel

/** Marks the notification [id] read on the server (the screen has marked it already). */
class MarkRead(private val viewModel: NotificationsViewModel, private val id: String) {
    suspend fun run() {
        viewModel.repo.markReadList(listOf(id))
    }
}

/**
 * A value of a notification's extras for the route it opens: [kind] 0 its type (the screen to
 * open), any other kind its explicit route.
 */
class NotificationExtrasLookup(private val notification: NotificationDto, private val kind: Int) : () -> String? {
    override fun invoke(): String? = when (kind) {
        0 -> notification.data["type"] ?: notification.type
        else -> notification.data["route"]
    }
}
