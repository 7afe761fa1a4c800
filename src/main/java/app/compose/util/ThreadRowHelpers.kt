package app.compose.util

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.messenger.ui.AvatarPalette
import com.talvitor.work.data.models.ThreadDTO
import java.util.Locale

/** The accent on a light scheme, the bright accent on a dark one (the background's luminance below 0.5). */
@Composable
fun pickContrastColor(): Color =
    if (MaterialTheme.colorScheme.background.luminance() < 0.5f) AvatarPalette.accentColor2 else AvatarPalette.brandColor

/** The gradient of the general category (groups without an object). */
private val generalGradient = listOf(AvatarPalette.accentColor2, AvatarPalette.accentColor1)

/** A thread's avatar gradient: the first commit's [ComposeUtils.threadGradient] (its lists are Compose colours). */
@Suppress("UNCHECKED_CAST")
fun iconsForThread(thread: ThreadDTO): List<Color> = ComposeUtils.threadGradient(thread) as List<Color>

/**
 * A two-stop gradient: the highlight first, then a known category, then a known hex colour, else
 * the parsed [color] and the same colour darkened to 62 % (the brand colour when it does not parse).
 */
fun gradientColors(category: String?, color: String?, highlighted: Boolean): List<Color> {
    if (highlighted) return AvatarPalette.tealPalette
    when (category) {
        "photos" -> return AvatarPalette.bluePalette
        "general" -> return generalGradient
        "tools" -> return AvatarPalette.greenPalette
        "materials" -> return AvatarPalette.orangePalette
    }
    when (color?.uppercase(Locale.ROOT)) {
        "#1D5FB8" -> return AvatarPalette.bluePalette
        "#1E9256" -> return AvatarPalette.greenPalette
        "#5B45D6" -> return generalGradient
        "#D96A1E" -> return AvatarPalette.orangePalette
    }
    val base = try {
        Color(android.graphics.Color.parseColor(color ?: "#5B45D6"))
    } catch (e: Exception) {
        AvatarPalette.brandColor
    }
    return listOf(base, Color(base.red * 0.62f, base.green * 0.62f, base.blue * 0.62f, 1f))
}

/** A list's time label: the first commit's [ComposeUtils.formatThreadTime]. */
fun formatRelativeDate(value: String?): String = ComposeUtils.formatThreadTime(value)

/**
 * A gradient circle of [size] with up to two initials of [name] ("BS" when it has none); a
 * [badge] adds a status dot at the bottom corner, in the brand colour for "shift".
 */
@Composable
fun InitialsAvatar(name: String, gradient: List<Color>, size: Float, badge: String? = null) {
    val initials = Regex("[\\s\u00b7]+").split(name.trim())
        .mapNotNull { word -> word.firstOrNull { it.isLetterOrDigit() }?.uppercaseChar()?.toString() }
        .take(2).joinToString("")
    Box(Modifier.size(size.dp)) {
        Box(
            Modifier.size(size.dp).background(Brush.linearGradient(gradient), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Text(initials.ifBlank { "BS" }, color = Color.White, fontSize = (0.33f * size).sp, fontWeight = FontWeight.Bold)
        }
        if (badge != null) {
            Box(
                Modifier.align(Alignment.BottomEnd).size((size * 0.27f).dp)
                    .border(2.dp, MaterialTheme.colorScheme.background, CircleShape)
                    .background(if (badge == "shift") AvatarPalette.brandColor else AvatarPalette.accentColor5, CircleShape),
            )
        }
    }
}

@Composable
fun InitialsAvatar(name: String, gradient: List<Color>, size: Dp, badge: String? = null) =
    InitialsAvatar(name, gradient, size.value, badge)

/** The round counter of unread messages. */
@Composable
fun UnreadBadge(count: Int) = components.UnreadBadge(count)

/** The mark of an unread mention: a bold white "@" on a 21dp accent circle. */
@Composable
fun AtSymbolIcon() {
    Box(Modifier.size(21.dp).background(AvatarPalette.accentColor1, CircleShape), contentAlignment = Alignment.Center) {
        Text("@", color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold)
    }
}
