package coordinator

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.messenger.ui.ErrorCallback
import app.messenger.ui.MessengerItem
import com.talvitor.work.data.models.ThreadDTO

/**
 * The thread-list content by the names the thread's pull-to-refresh box (app.messenger.ui.ThreadPullRefreshContent) gives
 * its arguments: each goes, in order, into the slot of the thread-list constructor.
 */
fun DashboardLazyContent(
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
    errorState: MutableState<ErrorCallback>,
): DashboardLazyContent = DashboardLazyContent(
    thread, messages, loading, isRefreshing as State<*>, onRetry, onLoadMore, selectedIdsState as State<*>,
    replyToIdState as State<*>, onRefresh, listState as State<*>, onMessageClick, onMessageLongClick, errorState,
)
