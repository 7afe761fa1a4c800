/*
 * Holds a thread's name, member and on-shift counts, its topics, a loading flag and nullable error
 * text.
 */
package app.messenger.ui

import com.talvitor.work.data.models.TopicDTO

data class TopicsUiState(
    val threadName: String,
    val participantsCount: Int,
    val onShiftCount: Int,
    val topics: List<TopicDTO>,
    val isLoading: Boolean,
    val error: String?,
)
