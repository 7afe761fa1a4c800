/*
 * Animates the list to the last message at index size - 1, and skips an empty list, where that
 * index would be -1.
 */
package app.chat.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

class ScrollToLastMessageJob(
    private val scroller: LazyListState,
    private val uiState: State<ChatUiState>
) {
    suspend operator fun invoke() {
        if (uiState.value.messages.isNotEmpty()) {
            scroller.animateScrollToItem(uiState.value.messages.size - 1)
        }
    }
}
