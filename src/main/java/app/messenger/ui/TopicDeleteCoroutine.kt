package app.messenger.ui

import com.talvitor.work.data.models.TopicDTO
import com.talvitor.work.presentation.screens.messenger.TopicsViewModel

/**
 * Deletes the topic from the current thread and reloads the list; a failure is shown as the screen error.
 */
internal suspend fun deleteTopicCoroutine(viewModel: TopicsViewModel, topic: TopicDTO) {
    val result = viewModel.messengerRepository.deleteTopic(viewModel.threadId, topic.id)
    // Only a success triggers a reload. A failure instead puts its message into the screen state.
    if (result.isSuccess) {
        viewModel.loadTopics()
    }
    result.exceptionOrNull()?.let { error ->
        viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(error = error.message)
    }
}
