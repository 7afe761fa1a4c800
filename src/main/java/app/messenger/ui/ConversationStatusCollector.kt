package app.messenger.ui

import androidx.compose.foundation.lazy.LazyListState
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel

/**
 * Передаёт в репозиторий для текущего треда 0 или 8 в зависимости от [visible];
 * при успехе isMuted отражает, вернул ли репозиторий строку.
 */
internal suspend fun ConversationViewModel.collectConversationStatus(visible: Boolean) {
    // isMuted changes only on success; a failure leaves the UI state as it was.
    chatRepository.updateThreadState(threadId, if (visible) 0 else 8)
        .onSuccess { result ->
            _uiState.value = _uiState.value.copy(isMuted = result != null)
        }
}

/** Прокручивает список сообщений к первому элементу. */
internal suspend fun scrollToFirstItem(listState: LazyListState) {
    // Jumps straight to index 0 without animation.
    listState.scrollToItem(0)
}
