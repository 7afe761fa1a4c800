package app.messenger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.data.models.ThreadDTO
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel
import com.talvitor.work.presentation.screens.messenger.ForwardTarget
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** A row of the conversation list: a message, an album, a day label. */
typealias ConversationListItem = ChatItem

/** A round avatar with the initials of [name] over [palette]. */
@Composable
fun UserAvatar(name: String, palette: List<Color>, size: Dp) = Avatar(name, palette, size)

/** "14:05" today, "вчера" yesterday, "12.03" before (in the device's zone); "" when [iso] does not parse. */
fun formatRelativeDate(iso: String?): String {
    val time = try { OffsetDateTime.parse(iso).atZoneSameInstant(ZoneId.systemDefault()) } catch (e: Exception) { return "" }
    val today = LocalDate.now()
    return when (time.toLocalDate()) {
        today -> time.format(DateTimeFormatter.ofPattern("HH:mm"))
        today.minusDays(1) -> "вчера"
        else -> time.format(DateTimeFormatter.ofPattern("dd.MM"))
    }
}

/** The threads [msg] can be forwarded to; a tap forwards it there and closes the menu. */
fun LazyListScope.ConversationListContent(
    threads: MutableState<List<ThreadDTO>>,
    vm: ConversationViewModel,
    msg: MessengerMessageDTO,
    showMenu: MutableState<ThreadDTO?>,
) {
    items(threads.value, key = { it.id }) { thread ->
        val title = thread.displayName.ifBlank { thread.name ?: thread.id }
        Row(
            modifier = Modifier.fillMaxWidth().clickable {
                vm.forwardMessage(msg, ForwardTarget(thread.id, title))
                showMenu.value = null
            }.padding(horizontal = 8.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Avatar(title, avatarSource(thread), 36.dp)
            Spacer(Modifier.width(10.dp))
            Text(title)
        }
    }
}
