/*
 * Lays out one row of the thread list: an avatar on the left, a weighted column with the title and
 * last-message preview, and a right column with the date, the pin and the unread indicators.
 * Support threads get their own icon and a title from supportThreadTitle, which also receives the
 * search query. isOwnMessage switches the title to bold instead of semibold, and the date to bold
 * in the colour from pickContrastColor instead of the theme's outline colour. Every value comes
 * from the parameters, so the row keeps no state of its own.
 */
package app.messenger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.data.models.ThreadDTO
import app.compose.util.AtSymbolIcon
import app.compose.util.InitialsAvatar
import app.compose.util.UnreadBadge
import app.compose.util.formatRelativeDate
import app.compose.util.iconsForThread
import app.compose.util.pickContrastColor

/**
 * Содержимое элемента списка тредов: аватар, заголовок с превью последнего сообщения,
 * дата, закрепление и счётчики непрочитанного.
 */
@Composable
private fun ThreadItemContent2(
    thread: ThreadDTO,
    currentUserId: String,
    query: String,
    isOwnMessage: Boolean,
    lastMessage: MessengerMessageDTO?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 11.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Support threads skip the initials avatar, and both branches use 52 dp, so titles in the
        // list line up.
        if (thread.isSupport) {
            SupportIcon(52.dp)
        } else {
            InitialsAvatar(
                thread.displayName,
                iconsForThread(thread),
                52.dp,
                currentUserId,
            )
        }
        Spacer(Modifier.width(13.dp))
        // Weight 1 lets this column take all the space left after the avatar and the right column,
        // so a long title is cut with an ellipsis on its single line instead of pushing the date
        // out.
        Column(modifier = Modifier.weight(1f)) {
            // Заголовок: для support — отдельный, иначе имя треда
            val title = if (thread.isSupport) {
                // The query is passed here and to the preview below, so both parts of the text see
                // the current search.
                supportThreadTitle(thread, query)
            } else {
                thread.displayName
            }
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 15.5.sp,
                fontWeight = if (isOwnMessage) FontWeight.Bold else FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(Modifier.height(2.dp))
            LastMessagePreview(thread, query)
        }
        Spacer(Modifier.width(10.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.End
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The pin icon and its 3 dp gap appear only for pinned threads, placed before the
                // date in the same row.
                if (thread.isPinned) {
                    Icon(Icons.Default.PushPin, null, Modifier.size(12.dp), tint = MaterialTheme.colorScheme.outline)
                    Spacer(Modifier.width(3.dp))
                }

                Text(
                    text = if (lastMessage != null) formatRelativeDate(lastMessage.createdAt) else "",
                    color = if (isOwnMessage) pickContrastColor() else MaterialTheme.colorScheme.outline,
                    fontSize = 12.5.sp,
                    fontWeight = if (isOwnMessage) FontWeight.Bold else FontWeight.Normal,
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The mention marker and the unread badge are checked independently, so either,
                // both or neither can show; with zero of both this row is empty.
                if (thread.unreadMentions > 0) {
                    AtSymbolIcon()
                }
                if (thread.unreadCount > 0) {
                    UnreadBadge(thread.unreadCount)
                }
            }
        }
    }
}
