package app.messenger.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.models.TopicDTO
import com.talvitor.work.presentation.screens.messenger.TopicsViewModel

/** A topic of a forum thread, as the topic list names it. */
typealias ForumTopicDTO = TopicDTO

/** What a tap on the topic list asks: open a topic, or close / reopen it. */
sealed class TopicsAction {
    data class Open(val topic: TopicDTO) : TopicsAction()
    data class ToggleClosed(val topic: TopicDTO) : TopicsAction()
}

/**
 * One row a topic of [uiState]: a tap asks [onAction] to open it, a long press picks it for the
 * topic's sheet ([pendingSelection]).
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.topicItems(
    uiState: MutableState<TopicsUiState>,
    viewModel: TopicsViewModel,
    onAction: TopicsViewModel.(TopicsAction) -> Unit,
    pendingSelection: MutableState<ForumTopicDTO?>,
) {
    items(uiState.value.topics, key = { it.id }) { topic ->
        Row(
            modifier = Modifier.fillMaxWidth()
                .combinedClickable(onClick = { viewModel.onAction(TopicsAction.Open(topic)) }, onLongClick = { pendingSelection.value = topic })
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AvatarIcon(topic.title, AvatarPalette.avatar(topic.id), 40)
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(topic.title, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                val last = listOfNotNull(topic.lastMessageSender, topic.lastMessageText).joinToString(": ")
                if (last.isNotBlank()) Text(last, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            if (topic.unreadCount > 0) Text(topic.unreadCount.toString(), color = MessengerAccent, fontWeight = FontWeight.Bold)
        }
        HorizontalDivider()
    }
}
