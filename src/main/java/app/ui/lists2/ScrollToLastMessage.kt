/*
 * Animates the list to its last item, index size minus one, suspending until the scroll ends.
 */
package app.ui.lists2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

suspend fun ScrollToLastMessage(scrollState: LazyListState, messagesState: State<List<*>>) {
        scrollState.animateScrollToItem(messagesState.value.size - 1)
    }
