package app.theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.staticCompositionLocalOf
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

    /** The background of a top bar drawn in the brand colour (white title and icons on it). */
    val TopBarBackground = Primary

    val TextPrimary = Color(0xFF0C0E1A)
    val TextSecondary = Color(0xFF5B6078)
    val textTertiary = Color(0xFF8A8FA6)
    // The placeholder text of an empty field.
    val Hint = textTertiary
    @get:JvmName("secondaryColor") val secondary = Secondary
    /** The coordinator dashboard's counters: photos waiting for review, today's reports, the foremen, the installers. */
    val pendingColor = Color(0xFFF9A825)
    val reportsColor = Color(0xFF2E7D32)
    val accentColor = Accent
    val installersColor = Color(0xFF4F46E5)
    val textCaption = TextSecondary
    val border = Color(0xFFDDE2F0)
    val surfaceDisabled = Color(0xFFF1F3F9)
    /** The installers' role colour: that of the installation domain (UserComponents). */
    val installer = Color(0xFF4F46E5)
    /** Support tickets by status: open in the brand colour, in progress and resolved in the warning and success colours of extendedColors(). */
    val statusOpen = Primary
    val statusInProgress = Color(0xFFF9A825)
    val statusResolved = Color(0xFF2E7D32)

    // The same colours under the names the account screens use; on the JVM these getters would
    // clash with the capitalised ones, so they carry their own JVM names.
    @get:JvmName("primaryColor") val primary = Primary
    @get:JvmName("accentColor") val accent = Accent
    @get:JvmName("textPrimaryColor") val textPrimary = TextPrimary
    @get:JvmName("textSecondaryColor") val textSecondary = TextSecondary

    // The Material colour schemes of AppTheme. The primary group follows the rule AppTheme applies
    // to a chosen accent (white or 0xFF10202B on it, the accent itself on its container), errors
    // are the reds of ThemeColors, the dark background and the light text the 0xFF0C0E1A of
    // ThemeColors.backgroundColor; the other roles keep the Material baseline.
    private val baseLight = lightColorScheme()
    private val baseDark = darkColorScheme()

    val LightPrimary = Primary
    val LightOnPrimary = Color.White
    val LightPrimaryContainer = Color(0xFFDFE5FF)
    val LightOnPrimaryContainer = Primary
    val LightInversePrimary = Secondary
    val LightSecondary = baseLight.secondary
    val LightOnSecondary = baseLight.onSecondary
    val LightSecondaryContainer = baseLight.secondaryContainer
    val LightOnSecondaryContainer = baseLight.onSecondaryContainer
    val LightTertiary = baseLight.tertiary
    val LightOnTertiary = baseLight.onTertiary
    val LightTertiaryContainer = baseLight.tertiaryContainer
    val LightOnTertiaryContainer = baseLight.onTertiaryContainer
    val LightBackground = baseLight.background
    val LightOnBackground = TextPrimary
    val LightSurface = baseLight.surface
    val LightOnSurface = TextPrimary
    val LightSurfaceVariant = baseLight.surfaceVariant
    val LightOnSurfaceVariant = TextSecondary
    val LightSurfaceTint = Primary
    val LightInverseSurface = baseLight.inverseSurface
    val LightInverseOnSurface = baseLight.inverseOnSurface
    val LightError = Color(0xFFD9231A)
    val LightOnError = Color.White
    val LightErrorContainer = baseLight.errorContainer
    val LightOnErrorContainer = baseLight.onErrorContainer
    val LightOutline = baseLight.outline
    val LightOutlineVariant = border
    val LightScrim = baseLight.scrim

    val DarkPrimary = Secondary
    val DarkOnPrimary = Color(0xFF10202B)
    val DarkPrimaryContainer = Color(0xFF161A36)
    val DarkOnPrimaryContainer = Secondary
    val DarkInversePrimary = Primary
    val DarkSecondary = baseDark.secondary
    val DarkOnSecondary = baseDark.onSecondary
    val DarkSecondaryContainer = baseDark.secondaryContainer
    val DarkOnSecondaryContainer = baseDark.onSecondaryContainer
    val DarkTertiary = baseDark.tertiary
    val DarkOnTertiary = baseDark.onTertiary
    val DarkTertiaryContainer = baseDark.tertiaryContainer
    val DarkOnTertiaryContainer = baseDark.onTertiaryContainer
    val DarkBackground = Color(0xFF0C0E1A)
    val DarkOnBackground = Color.White
    val DarkSurface = Color(0xFF0C0E1A)
    val DarkOnSurface = Color.White
    val DarkSurfaceVariant = baseDark.surfaceVariant
    val DarkOnSurfaceVariant = baseDark.onSurfaceVariant
    val DarkSurfaceTint = Secondary
    val DarkInverseSurface = baseDark.inverseSurface
    val DarkInverseOnSurface = baseDark.inverseOnSurface
    val DarkError = Color(0xFFFF453A)
    val DarkOnError = baseDark.onError
    val DarkErrorContainer = baseDark.errorContainer
    val DarkOnErrorContainer = baseDark.onErrorContainer
    val DarkOutline = baseDark.outline
    val DarkOutlineVariant = baseDark.outlineVariant
    val DarkScrim = baseDark.scrim

    // Status colours beyond the Material roles: the greens and ambers of ThemeColors, the brand
    // blue for info (and for AI, which has no colour of its own in the app), grey for neutral.
    // As AppTheme does for an accent, a container is the colour at 16% and carries the colour.
    val LightExtendedColors = extendedColors(
        success = Color(0xFF1E9E43), warning = Color(0xFFB37400), info = Primary,
        neutral = TextSecondary, ai = Secondary, onColor = Color.White,
        gradientTop = Color(0xFFEEF2FF), gradientBottom = Color(0xFFE0E7FF),
    )
    val DarkExtendedColors = extendedColors(
        success = Color(0xFF34C759), warning = Color(0xFFFFB23C), info = Secondary,
        neutral = Color(0xFF8A8FA6), ai = Secondary, onColor = Color(0xFF10202B),
        gradientTop = Color(0xFF161A36), gradientBottom = Color(0xFF0C0E1A),
    )

    /** A packed colour as Color prints it, for the toString of ExtendedColors. */
    @JvmStatic
    fun colorText(packed: Long): String = Color(packed.toULong()).toString()

    /** The status colours of the current theme; AppTheme provides them. */
    val LocalExtendedColors = staticCompositionLocalOf { LightExtendedColors }

    private fun extendedColors(
        success: Color, warning: Color, info: Color, neutral: Color, ai: Color, onColor: Color,
        gradientTop: Color, gradientBottom: Color,
    ): ExtendedColors {
        // ExtendedColors keeps each colour in its packed form.
        fun p(color: Color) = color.value.toLong()
        fun c(color: Color) = p(color.copy(alpha = 0.16f))
        return ExtendedColors(
            p(success), p(onColor), c(success), p(success),
            p(warning), p(onColor), c(warning), p(warning),
            p(info), p(onColor), c(info), p(info),
            p(neutral), p(onColor), c(neutral), p(neutral),
            p(ai), p(onColor), c(ai), p(ai),
            p(gradientTop), p(gradientBottom),
        )
    }
}
