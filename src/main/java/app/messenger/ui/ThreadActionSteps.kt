package app.messenger.ui

import app.notifications.NotificationsUiState
import app.remote.dto.NotificationDto
import com.talvitor.work.data.models.TopicDTO
import com.talvitor.work.presentation.screens.messenger.ThreadListViewModel
import com.talvitor.work.presentation.screens.messenger.TopicsViewModel

/** The topic's delete as the thread actions start it. */
class TopicDeleteCoroutine(private val viewModel: TopicsViewModel, private val topic: TopicDTO) {
    suspend fun run() = deleteTopicCoroutine(viewModel, topic)
}

/** The topic's close / reopen as the thread actions start it. */
class TopicUpdateContinuation(private val viewModel: TopicsViewModel, private val topic: TopicDTO) {
    suspend fun run() = viewModel.updateTopic(topic)
}

/**
 * Opens a chat from the hub: with a [name], a group of [contactId] (tied to [objectId] when
 * given), otherwise the direct chat with [contactId]; the hub then opens it.
 */
class CreateGroupCoroutine(
    private val viewModel: ThreadListViewModel,
    private val contactId: String,
    private val name: String?,
    private val objectId: String?,
) {
    suspend fun run() {
        val result = if (name == null) viewModel.messengerRepository.createDirectThread(contactId)
        else viewModel.messengerRepository.createThread("group", name, listOf(contactId), false, objectId)
        result.onSuccess { thread -> viewModel.lastMessageFlow.value = thread.id; viewModel.refresh() }
            .onFailure { viewModel.errorFlow.value = it.message ?: "Не удалось открыть чат" }
    }
}

/** The general topic of a forum thread. */
fun TopicDTO.isGeneral(): Boolean = isGeneral

/** The state's unread count as the thread actions name it, and the copy they make. */
val NotificationsUiState.unread: Int get() = unreadCount

fun NotificationsUiState.copy(items: List<NotificationDto>, unread: Int): NotificationsUiState = copy(notifications = items, unreadCount = unread)

/** This notification marked read. */
fun NotificationDto.markAsRead(): NotificationDto = markAsRead(this)
