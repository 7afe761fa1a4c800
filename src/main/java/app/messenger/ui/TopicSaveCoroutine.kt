package app.messenger.ui

import com.talvitor.work.presentation.screens.messenger.TopicsViewModel

/**
 * Creates a topic in the current thread and reloads the list; a failure is shown as the screen error.
 */
internal suspend fun saveTopicCoroutine(
    viewModel: TopicsViewModel,
    topicName: String,
    topicDescription: String?,
    topicCategory: String
) {
    val result = viewModel.messengerRepository.createTopic(
        viewModel.threadId,
        topicName,
        topicDescription,
        topicCategory
    )
    // Only a success triggers a reload. A failure instead puts its message into the screen state.
    if (result.isSuccess) {
        viewModel.loadTopics()
    }
    result.exceptionOrNull()?.let { error ->
        val current = viewModel.uiStateFlow.value
        viewModel.uiStateFlow.value = current.copy(
            error = error.message
        )
    }
}
