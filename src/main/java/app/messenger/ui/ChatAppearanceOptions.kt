package app.messenger.ui

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.MarkEmailUnread
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The conversation's background (the messenger settings' "Фон чата"). */
enum class ThreadSpec(val title: String, val description: String) {
    NONE("Без фона", "Обычный фон темы"),
    SOFT("Мягкий", "Тёплые пятна по краям"),
    LIVE("Живой", "Цветные пятна медленно плывут"),
    DEEP("Глубокий", "Тёмно-синие тона"),
    WARM("Тёплый", "Спокойный песочный"),
    COOL("Свежий", "Зелёные тона"),
    PAPER("Бумага", "Линованный лист");

    /** The line under the title in the background list. */
    val subtitle: String get() = description

    companion object {
        val all: List<ThreadSpec> = entries.toList()
    }
}

/** The background as the appearance settings name it. */
typealias ChatBackgroundOption = ThreadSpec

/** The default appearance names the background "PhotoSessionHolder.NONE". */
typealias PhotoSessionHolder = ThreadSpec

/** The text size of the conversation; [value] is what the preferences keep. */
enum class TextSizeOption(@JvmField val value: String, val label: String, val scale: Float) {
    SMALL("small", "Мелкий", 0.9f),
    NORMAL("normal", "Обычный", 1.0f),
    LARGE("large", "Крупный", 1.15f);

    companion object {
        val all: List<TextSizeOption> = entries.toList()
    }
}

typealias ChatTextSize = TextSizeOption

/** When photos and voice messages load by themselves; [value] is what the preferences keep. */
enum class AutoDownloadOption(@JvmField val value: String, val label: String) {
    ALWAYS("always", "Всегда"),
    WIFI("wifi", "Только по Wi-Fi"),
    NEVER("never", "Никогда");

    companion object {
        val all: List<AutoDownloadOption> = entries.toList()
    }
}

typealias MediaAutoloadOption = AutoDownloadOption

/** The appearance store (the "messenger_ui" preferences). */
val Context.chatAppearanceDataStore: DataStore<Preferences> get() = messengerUiStore

/** The appearance kept in [preferences]; what is missing or unknown takes the default. */
fun readChatAppearance(preferences: Preferences): ChatAppearance = ChatAppearance(
    background = ThreadSpec.entries.firstOrNull { it.name == preferences[ChatPreferenceNames.chatBackground] } ?: ThreadSpec.NONE,
    textSize = ChatTextSize.entries.firstOrNull { it.value == preferences[ChatPreferenceNames.chatTextSize] } ?: ChatTextSize.NORMAL,
    enterToSend = preferences[ChatPreferenceNames.enterToSend] ?: false,
    mediaAutoload = AutoDownloadOption.entries.firstOrNull { it.value == preferences[ChatPreferenceNames.mediaAutoload] } ?: AutoDownloadOption.WIFI,
)

/** "1 234 сообщений · 3.4 МБ": the cached messages and their bytes. */
fun formatMessagesAndSize(count: Int, bytes: Long): String {
    val size = when {
        bytes >= 1024L * 1024 -> String.format(java.util.Locale.US, "%.1f МБ", bytes / (1024.0 * 1024))
        bytes >= 1024L -> "${bytes / 1024} КБ"
        else -> "$bytes Б"
    }
    return "$count сообщений · $size"
}

/** A round counter of unread messages or waiting requests. */
@Composable
fun UnreadBadge(count: Int) = components.UnreadBadge(count)

/** The tint of the settings rows' leading icons. */
val iconTint: Color
    @Composable get() = MaterialTheme.colorScheme.onSurfaceVariant

/** The icons of the messenger settings' rows. */
object AddIcons {
    /** "Запросы на переписку". */
    fun requestsIcon(): ImageVector = Icons.Filled.MarkEmailUnread
}

/** The chevron at the end of a settings row that opens another screen. */
object StoreIcons {
    fun trailingIcon(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
}

/** Who may start a conversation, as the settings' switches name it: "all" or "requests". */
val app.work.repository.MessengerSettingsStateCopier.policy: String
    get() = if (privacy == "requests") "requests" else "all"
