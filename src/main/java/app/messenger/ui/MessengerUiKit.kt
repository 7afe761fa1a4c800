package app.messenger.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.RemoveCircleOutline
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.data.models.ThreadDTO

/** The messenger's accent: outgoing bubbles, own reactions, counters. */
val MessengerAccent: Color = AvatarPalette.accentColor1

/** The accent of the cursor and the chat's controls. */
val AccentColor: Color = AvatarPalette.accentColor1

/** The thread list's search icon and the clear icon of its query. */
fun searchIcon(): ImageVector = Icons.Filled.Search

fun clearIcon(): ImageVector = Icons.Filled.Close

/** The gradient of own reaction chips. */
val MessengerGradient: List<Color> = listOf(AvatarPalette.accentColor1, AvatarPalette.accentColor2)

/** The same gradient as the message's action sheet names it. */
val MessengerAccentGradient: List<Color> = MessengerGradient

/** The accent color of the thread list (spinners, ticks, unread counters). */
@Composable
fun accentColor(): Color = MessengerAccent

/** A sender's name color, the darker end of the sender's avatar palette. */
fun avatarColorFor(seed: String): Color = AvatarPalette.paletteFor(seed).last()

/** A round avatar with the initials of [name] over the [palette] gradient; [size] in dp. */
@Composable
fun AvatarIcon(name: String, palette: List<Color>, size: Int) {
    val initials = name.split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.take(1).uppercase() }
    Box(
        modifier = Modifier.size(size.dp).clip(CircleShape).background(Brush.linearGradient(palette)),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = initials, color = Color.White, fontSize = (size * 0.36f).sp, fontWeight = FontWeight.SemiBold)
    }
}

/** The support bot's avatar beside its messages. */
@Composable
fun SupportBotAvatar(size: Dp) {
    Box(
        modifier = Modifier.size(size).clip(CircleShape).background(Brush.linearGradient(MessengerGradient)),
        contentAlignment = Alignment.Center,
    ) {
        Icon(Icons.Filled.SupportAgent, contentDescription = null, tint = Color.White, modifier = Modifier.size(size * 0.6f))
    }
}

/** A service line in the conversation (member added, request solved …), centred in a chip. */
@Composable
fun SystemMessageChip(text: String) {
    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp), contentAlignment = Alignment.Center) {
        Text(
            text = text,
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.colorScheme.surfaceContainerHighest)
                .padding(horizontal = 12.dp, vertical = 4.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 12.sp,
        )
    }
}

/** Contact search: a query matches when every word is in one of the fields; role labels in Russian. */
object ContactFilters {
    fun matches(query: String, vararg fields: String?): Boolean {
        val words = query.trim().lowercase().split(' ').filter { it.isNotBlank() }
        return words.all { word -> fields.any { it != null && it.lowercase().contains(word) } }
    }

    fun roleLabel(role: String?): String = when (role?.lowercase()) {
        "installer" -> "Монтажник"
        "foreman" -> "Бригадир"
        "coordinator" -> "Координатор"
        "curator" -> "Куратор"
        "driver" -> "Водитель"
        "logistician" -> "Логист"
        "worker" -> "Рабочий"
        "senior_worker" -> "Старший рабочий"
        "production_chief" -> "Начальник производства"
        "supplier" -> "Снабженец"
        "engineer" -> "Инженер"
        "admin" -> "Администратор"
        else -> ""
    }
}

/** Which support thread the thread list shows as the user's own. */
object ChatThreadPolicy {
    /** Whether [thread] is the user's own support chat (see ThreadDTO.isVisibleToUser). */
    fun isVisibleToUser(thread: ThreadDTO, userId: String): Boolean = thread.isVisibleToUser(userId)
}

/** When photos in the conversation load by themselves. */
enum class MediaAutoDownload { ALWAYS, WIFI_ONLY, NEVER }

/** The conversation's display settings: media auto-download and the text scale. */
data class MessengerDisplaySettings(
    val mediaAutoDownload: MediaAutoDownload = MediaAutoDownload.ALWAYS,
    val fontScale: Float = 1.0f,
)

/** The conversation's display settings; the defaults until the user changes them. */
@Composable
fun rememberMessengerSettings(): MessengerDisplaySettings = remember { MessengerDisplaySettings() }

/** One row of the conversation list (shown newest first). */
abstract class MessengerItem : ChatItem()

/** Consecutive photos of one sender with one media group, drawn as an album. */
data class MediaGroupItem(
    val messages: List<MessengerMessageDTO>,
    val isFirstInGroup: Boolean,
    val isLastInGroup: Boolean,
) : MessengerItem()

/** The day label above the first message of a day. */
data class DateHeaderItem(val label: String) : MessengerItem()

/** The line above the first unread message. */
object UnreadDividerItem : MessengerItem()

/** A topic chip of the support chat: its label, the text it starts the message with, its icon. */
data class SupportTopic(val label: String, val prefix: String, val icon: ImageVector)

/** Colors of the support request categories. */
object CategoryPalette {
    val badgeColor: Color = AvatarPalette.accentColor1
}

/** The first and second color of the accent gradient (cursor, avatar placeholders). */
object AccentGradient : List<Color> by listOf(AvatarPalette.accentColor1, AvatarPalette.accentColor2) {
    val First: Color = AvatarPalette.accentColor1
    val Second: Color = AvatarPalette.accentColor2
}

/** A round avatar with the initials of [name] over [colors]; [size] in dp. */
@Composable
fun InitialsAvatar(name: String, colors: List<Color>, size: Int) = AvatarIcon(name, colors, size)

/** The check mark of a selected row. */
fun getCheckIcon(): ImageVector = Icons.Filled.Check

/** The slots of a participant row: the avatar icon, the admin badge, the remove button. */
object ParticipantComposableLambdas {
    val AvatarContent: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            Icon(Icons.Filled.Person, null, Modifier.size(22.dp), MaterialTheme.colorScheme.onPrimaryContainer)
        }
    }
    val AdminBadgeContent: @Composable () -> Unit = {
        Text(
            "Админ",
            Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            MessengerAccent,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelSmall,
        )
    }
    val RemoveButtonContent: @Composable () -> Unit = {
        Icon(Icons.Filled.RemoveCircleOutline, "Удалить", tint = MaterialTheme.colorScheme.error.copy(alpha = 0.7f))
    }
}

/** The avatar colors of a thread. */
fun avatarSource(thread: ThreadDTO): List<Color> = AvatarPalette.avatar(thread.id)

/** A round avatar with the initials of [name] over [palette]. */
@Composable
fun Avatar(name: String, palette: List<Color>, size: Dp) = AvatarIcon(name, palette, size.value.toInt())

/** The support chat's topics as the Java effects read them (SupportUiComponents.items). */
object SupportUiComponents {
    @JvmField val items: List<SupportTopic> = faqItems

    /** The "curator connected" divider with [title] (its preview). */
    @Composable
    fun ConnectedCuratorBanner(title: String) = app.messenger.ui.ConnectedCuratorBanner(title)
}

/** A thread whose messages are grouped in topics. */
fun ThreadDTO.isForum(): Boolean = isForum

/** The support icon at [size] dp. */
@Composable
fun SupportIcon(size: Float) = SupportIcon(size.dp)

/** The conversation's attachment pieces as the message lambdas call them (MessengerComposables.drawPhotoAttachment …). */
object MessengerComposables {
    /** The date line between the conversation's days ([title] is the day's label). */
    @Composable
    fun DrawDateHeader(title: String) {
        Box(Modifier.fillMaxWidth().padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
            Text(title, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(10.dp)).padding(horizontal = 10.dp, vertical = 3.dp))
        }
    }

    /** One photo of [message]; [onAddReaction] opens the photo, [onReplyClick] gets the message id on a long press. */
    @Composable
    fun drawPhotoAttachment(message: MessengerMessageDTO, modifier: Modifier, onAddReaction: (String) -> Unit, onReplyClick: (String) -> Unit, startPosition: Int): Unit =
        app.messenger.ui.drawPhotoAttachment(message, modifier, onAddReaction, { m: MessengerMessageDTO -> onReplyClick(m.id) }, startPosition)

    /** An album of [media]: [onMove] opens a photo, [onMediaClick] gets a photo's message id on a long press. */
    @Composable
    fun drawMediaGrid(media: List<MessengerMessageDTO>, onMove: (String) -> Unit, onMediaClick: (String) -> Unit): Unit =
        app.messenger.ui.drawMediaGrid(media, onMove, { m: MessengerMessageDTO -> onMediaClick(m.id) })

    /** A row that a swipe to the left answers with [onReply]. */
    @Composable
    fun drawSwipeToReply(onReply: () -> Unit, content: @Composable () -> Unit): Unit = app.messenger.ui.drawSwipeToReply(onReply, content)
}
