/*
 * Draws one topic row in three parts: a category badge, a middle column with the title, marker
 * icons and a one-line last-message preview, and a trailing column with the relative date and
 * unread badge. isClosed and unreadCount drive most of the styling, changing colors, font weights
 * and the preview text.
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
import app.util.AppUtils
import app.media.MediaComposables
import app.media.StatusIcons
import app.compose.util.ComposeUtils
import com.talvitor.work.data.models.TopicDTO

@Composable
fun TopicRowContent(topic: TopicDTO) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 11.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon and the color tokens are both looked up by iconKey, and the color lookup also
        // receives the topic's hex color and closed flag.
        ComposeUtils.IconGradientBadge(
            tabIcon = AppUtils.tabForKey(topic.iconKey),
            colorTokens = ComposeUtils.colorsForCategory(
                key = topic.iconKey,
                hex = topic.color,
                isClosed = topic.isClosed
            )
        )
        Spacer(Modifier.width(13.dp))
        // weight(1f) gives this column all the width left after the badge and the trailing column.
        // Long titles and previews therefore ellipsize instead of pushing the date out of the row.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Unread topics get a bold title, and closed ones a muted color.
                Text(
                    text = topic.title,
                    fontSize = 15.5.sp,
                    fontWeight = if (topic.unreadCount > 0) FontWeight.Bold else FontWeight.Medium,
                    color = if (topic.isClosed) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                if (topic.isGeneral) {
                    Spacer(Modifier.width(5.dp))
                    Icon(imageVector = MediaComposables.generalIcon(), contentDescription = null, modifier = Modifier.size(12.dp), tint = MaterialTheme.colorScheme.outline)
                }
                if (topic.isClosed) {
                    Spacer(Modifier.width(5.dp))
                    Icon(imageVector = StatusIcons.closedIcon(), contentDescription = null, modifier = Modifier.size(12.dp), tint = MaterialTheme.colorScheme.outline)
                }
            }
            Spacer(Modifier.height(2.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The sender is copied into a local so that the null check below smart-casts it
                // for split.
                val lastMessageSender = topic.lastMessageSender
                // The prefix appears only for open topics with both a sender and a text. It uses
                // the first space-separated word, so "Sam Lee" becomes "Sam:".
                if (!topic.isClosed && lastMessageSender != null && topic.lastMessageText != null) {
                    Text(
                        text = "${lastMessageSender.split(" ").firstOrNull() ?: lastMessageSender}:",
                        fontSize = 13.5.sp,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Medium,
                        maxLines = 1,
                    )
                    Spacer(Modifier.width(4.dp))
                }
                // Closed topics always show the fixed "closed by curator" notice. Open ones fall
                // back to "no messages" when there is no text.
                Text(
                    text = if (topic.isClosed) {
                        "Тема закрыта куратором"
                    } else {
                        topic.lastMessageText ?: "Нет сообщений"
                    },
                    fontSize = 13.5.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        Spacer(Modifier.width(10.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.End,
        ) {
            // The date turns bold and takes the accent color only when there are unread messages.
            Text(
                text = ComposeUtils.formatRelativeDate(topic.lastMessageAt),
                fontSize = 12.5.sp,
                fontWeight = if (topic.unreadCount > 0) FontWeight.Bold else FontWeight.Normal,
                color = if (topic.unreadCount > 0) ComposeUtils.accentColor() else MaterialTheme.colorScheme.outline
            )
            // A badge is drawn only for a positive count, so a zero count leaves just the date.
            if (topic.unreadCount > 0) {
                ComposeUtils.UnreadBadge(count = topic.unreadCount)
            }
        }
    }
}
