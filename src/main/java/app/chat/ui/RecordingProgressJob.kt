package app.chat.ui

import com.talvitor.work.presentation.screens.chat.CuratorChatConversationViewModel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** While the curator records a voice answer, puts the recording's length into the state every 100 ms. */
internal suspend fun RecordingProgressJob(viewModel: CuratorChatConversationViewModel) {
    while (currentCoroutineContext().isActive) {
        delay(100)
        val duration = viewModel.subscription?.durationMs() ?: 0L
        viewModel.mutableState.value = viewModel.mutableState.value.copy(voiceRecordingDurationMs = duration)
    }
}
