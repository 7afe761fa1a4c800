/*
 * When the chat holds entries, animates the list to its last item and ignores any scroll failure.
 */
package app.analytics.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

private suspend fun LazyListState.ScrollToLastItem(listState: State<InsightsUiState>) {
    if (listState.value.chat.isNotEmpty()) {
        // Scroll failures (including cancellation) are swallowed.
        runCatching {
            // coerceAtLeast(1) keeps the index at 0 instead of -1 when the layout reports no
            // items.
            animateScrollToItem(layoutInfo.totalItemsCount.coerceAtLeast(1) - 1)
        }
    }
}
