package messenger

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Badge
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.models.ThreadDTO

/** The thread list's keys: kind 2 the thread's id (or the row's index), any other kind the row's content type. */
class ThreadListKeys(private val threads: List<*>, private val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        if (kind == 2) (threads[index] as? ThreadDTO)?.id ?: index else "thread"
}

/**
 * A thread's row: its name, last message and unread badge; a tap opens it ([onThreadClick]), a long press gives it to
 * [onThreadAction] and marks it in [editState] (the row being edited).
 */
class ThreadRowItem(
    private val threads: List<*>,
    private val threadsState: State<*>,
    private val onThreadClick: Function1<*, *>?,
    private val onThreadAction: Function1<*, *>?,
    private val editState: MutableState<*>,
) {
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val thread = threads[index] as ThreadDTO
        ListItem(
            headlineContent = { Text(thread.displayName.ifBlank { thread.name ?: "" }) },
            supportingContent = { thread.lastMessage?.text?.let { Text(it, maxLines = 1) } },
            trailingContent = { if (thread.unreadCount > 0) Badge { Text("${thread.unreadCount}") } },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp).combinedClickable(
                onClick = { (onThreadClick as Function1<ThreadDTO, Any?>?)?.invoke(thread) },
                onLongClick = {
                    (editState as MutableState<Any?>).value = thread.id
                    (onThreadAction as Function1<ThreadDTO, Any?>?)?.invoke(thread)
                },
            ),
        )
    }
}

/** The thread list's fixed rows. */
object MessengerItems {
    val emptyFilterPlaceholder: @Composable LazyItemScope.() -> Unit = { Text("Нет чатов по этому фильтру", modifier = Modifier.padding(24.dp)) }
}
