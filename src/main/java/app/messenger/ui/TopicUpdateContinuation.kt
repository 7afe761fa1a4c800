/*
 * Flips a topic's closed flag through the repository. It reloads the topic list on success and
 * stores the failure's message in UI state otherwise.
 */
package app.messenger.ui

import com.talvitor.work.data.models.TopicDTO
import com.talvitor.work.presentation.screens.messenger.TopicsViewModel

internal suspend fun TopicsViewModel.updateTopic(topic: TopicDTO) {
    val result = messengerRepository.updateTopic(
        threadId,
        topic.id,
        null,
        topic.isClosed.not(),
    )
    if (result.isSuccess) {
        loadTopics()
    }
    result.exceptionOrNull()?.let { error ->
        uiStateFlow.value = uiStateFlow.value.copy(error = error.message)
    }
}
