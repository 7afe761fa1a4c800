package app.messenger.ui

import com.talvitor.work.data.models.TopicDTO
import com.talvitor.work.presentation.screens.messenger.TopicsViewModel

/**
 * Deletes the topic from the current thread; the result is ignored.
 */
internal suspend fun deleteTopicCoroutine(viewModel: TopicsViewModel, topic: TopicDTO) {
    // The result is discarded, so a failure shows no error and nothing reloads.
    viewModel.messengerRepository.deleteTopic(viewModel.threadId, topic.id)
}
