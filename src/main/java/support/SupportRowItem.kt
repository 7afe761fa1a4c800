package support

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Badge
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.talvitor.work.data.models.ThreadDTO

/**
 * The support chat's row at the top of the thread list: its last message ([supportState] when it holds text, else the
 * thread's), the unread badge ([supportUnread] with the thread's own count); a tap opens it, the button starts a new question.
 */
class SupportRowItem(
    private val thread: ThreadDTO?,
    private val onClick: Function0<*>?,
    private val onAction: Function0<*>?,
    private val supportState: State<*>?,
    private val supportUnread: State<*>?,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val unread = (thread?.unreadCount ?: 0) + ((supportUnread?.value as? Number)?.toInt() ?: 0)
        ListItem(
            headlineContent = { Text("Поддержка") },
            supportingContent = { Text((supportState?.value as? String) ?: thread?.lastMessage?.text ?: "Задайте вопрос") },
            trailingContent = { if (unread > 0) Badge { Text("$unread") } else TextButton(onClick = { onAction?.invoke() }) { Text("Написать") } },
            modifier = Modifier.fillMaxWidth().clickable { onClick?.invoke() },
        )
    }
}
