package app.foreman.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The colours the first-commit pieces of the foreman screens name, on the foreman palette (StatusStyles).

/** The foreman cards' colours. */
object Colors {
    val Primary = StatusStyles.PRIMARY
    val OnPrimary = StatusStyles.ON_PRIMARY
    val CardBackground = StatusStyles.SURFACE
    val Error = Color(0xFFBA1A1A)
    val TextPrimary = StatusStyles.TEXT_PRIMARY
    val TextSecondary = StatusStyles.TEXT_SECONDARY
    val StatusDone = StatusStyles.SUCCESS_DARK
    val StatusNotStarted = StatusStyles.OFFLINE_FG
    @get:JvmName("textPrimaryColor") val textPrimary = StatusStyles.TEXT_PRIMARY
    @get:JvmName("textSecondaryColor") val textSecondary = StatusStyles.TEXT_SECONDARY
    val textMuted = StatusStyles.MUTED
    val divider = StatusStyles.CHIP_BORDER
    val accent = StatusStyles.ACCENT
    val accentBackground = StatusStyles.TASK_ICON_BACKGROUND
    val activeBackground = StatusStyles.TASK_ICON_BACKGROUND
    val activeText = StatusStyles.SUCCESS_DARK
    val idleBackground = StatusStyles.IDLE_BG
    val idleText = StatusStyles.IDLE_FG
    val cabinetNumberBackground = StatusStyles.PRIMARY_SOFT
}

val TextPrimaryColor = StatusStyles.TEXT_PRIMARY
val PrimaryTextColor = StatusStyles.TEXT_PRIMARY
val ForemanTextPrimary = StatusStyles.TEXT_PRIMARY
val TextSecondaryColor = StatusStyles.TEXT_SECONDARY
val SecondaryTextColor = StatusStyles.TEXT_SECONDARY
val ForemanTextSecondary = StatusStyles.TEXT_SECONDARY
val TextMutedColor = StatusStyles.MUTED
val DividerColor = StatusStyles.CHIP_BORDER
val AccentColor = StatusStyles.ACCENT
val OnAccentColor = StatusStyles.ON_PRIMARY
val CardColor = StatusStyles.SURFACE
val DangerColor = Colors.Error
val ErrorColor = Colors.Error
val TimerColor = StatusStyles.PRIMARY_DEEP
val StatusActiveColor = StatusStyles.ACCENT

/** The invite code as a QR (the invite screen's drawing). */
@androidx.compose.runtime.Composable
fun QrCodeImage(code: String) = app.invite.InviteQrCode(code)

/** A section's icon on its tinted square (the section rows' leading badge). */
@androidx.compose.runtime.Composable
fun ForemanIconBadge(icon: androidx.compose.ui.graphics.vector.ImageVector, tint: Color, background: Color) {
    androidx.compose.foundation.layout.Box(
        modifier = androidx.compose.ui.Modifier
            .size(40.dp)
            .background(background, androidx.compose.foundation.shape.RoundedCornerShape(12.dp)),
        contentAlignment = androidx.compose.ui.Alignment.Center,
    ) {
        androidx.compose.material3.Icon(icon, contentDescription = null, tint = tint, modifier = androidx.compose.ui.Modifier.size(22.dp))
    }
}
