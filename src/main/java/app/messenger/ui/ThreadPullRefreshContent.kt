/*
 * Fills a Box with a full-size LazyColumn that has 12dp of bottom padding, and hands every
 * argument unchanged to DashboardLazyContent. Being a BoxScope extension, it can only be called
 * inside a Box. Flags, selection, reply target, list state and error are passed as MutableState
 * holders rather than values, so the callee works on the caller's own state objects.
 */
package app.messenger.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.models.ThreadDTO
import coordinator.DashboardLazyContent

// List shown inside the pull-to-refresh box of a thread
@Composable
fun BoxScope.ThreadPullRefreshContent(
    thread: ThreadDTO?,
    messages: List<MessengerItem>,
    loading: MutableState<Boolean>,
    isRefreshing: MutableState<Boolean>,
    onRetry: () -> Unit,
    onLoadMore: () -> Unit,
    selectedIdsState: MutableState<Set<String>>,
    replyToIdState: MutableState<String?>,
    onRefresh: () -> Unit,
    listState: MutableState<LazyListState>,
    onMessageClick: (MessengerItem) -> Unit,
    onMessageLongClick: (MessengerItem) -> Unit,
    errorState: MutableState<ErrorCallback>
) = LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 12.dp)) {
    // This runs in the LazyColumn's LazyListScope lambda, which is not composable, so list entries
    // are declared here.
    DashboardLazyContent(
        thread = thread,
        messages = messages,
        loading = loading,
        isRefreshing = isRefreshing,
        onRetry = onRetry,
        onLoadMore = onLoadMore,
        selectedIdsState = selectedIdsState,
        replyToIdState = replyToIdState,
        onRefresh = onRefresh,
        listState = listState,
        onMessageClick = onMessageClick,
        onMessageLongClick = onMessageLongClick,
        errorState = errorState,
    )
}
