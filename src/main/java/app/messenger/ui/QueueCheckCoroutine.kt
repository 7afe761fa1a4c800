/*
 * Animates a scroll back to the top only when a title is set and the list is already near the top.
 */
package app.messenger.ui

import androidx.compose.foundation.lazy.LazyListState

suspend fun queueCheckCoroutine(debugTitle: String?, ts: LazyListState) {
    if (debugTitle != null) {
        if (ts.firstVisibleItemIndex <= 2) {
            ts.animateScrollToItem(0)
        }
    }
}
