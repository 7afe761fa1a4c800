package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's fixed colours. The brand blue is the INDIGO accent of [ThemeColors.brandColor]
 * (0xFF2A4FE0 light, 0xFF3A63FF dark); the text and border greys are the neutral tones of the
 * light screens, which draw on the pale indigo background 0xFFEEF2FF.
 */
object AppColors {
    val Primary = Color(0xFF2A4FE0)
    val Secondary = Color(0xFF3A63FF)
    // The default accent is the brand colour itself.
    val Accent = Primary

    val TextPrimary = Color(0xFF0C0E1A)
    val TextSecondary = Color(0xFF5B6078)
    val textTertiary = Color(0xFF8A8FA6)
    val textCaption = TextSecondary
    val border = Color(0xFFDDE2F0)
    val surfaceDisabled = Color(0xFFF1F3F9)

    // The same colours under the names the account screens use; on the JVM these getters would
    // clash with the capitalised ones, so they carry their own JVM names.
    @get:JvmName("primaryColor") val primary = Primary
    @get:JvmName("accentColor") val accent = Accent
    @get:JvmName("textPrimaryColor") val textPrimary = TextPrimary
    @get:JvmName("textSecondaryColor") val textSecondary = TextSecondary
}
