package app.lambda

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.AppColors
import app.theme.ExtendedColors

/**
 * The current theme's colours as the screens read them: [colors] (and [extendedColors], the same
 * palette) give the status colours of [ExtendedColors] as [Color]s next to the scheme's primary.
 */
object AppTheme {
    /** The app's theme around [content] ([app.theme.AppTheme]), called by the object's name. */
    @Composable
    operator fun invoke(darkTheme: Boolean, dynamicColor: Boolean, content: @Composable () -> Unit) =
        app.theme.AppTheme(darkTheme, dynamicColor, content)

    val colors: ThemePalette
        @Composable
        @ReadOnlyComposable
        get() = ThemePalette(AppColors.LocalExtendedColors.current, MaterialTheme.colorScheme)

    val extendedColors: ThemePalette
        @Composable
        @ReadOnlyComposable
        get() = colors
}

/**
 * [ExtendedColors] (kept packed) unpacked into [Color]s, with the scheme's [primary]; [accent] is
 * the primary, the priorities are the info (low) and warning (medium) colours.
 */
class ThemePalette(extended: ExtendedColors, scheme: ColorScheme) {
    val success = extended.success.color()
    val onSuccess = extended.onSuccess.color()
    val successContainer = extended.successContainer.color()
    val onSuccessContainer = extended.onSuccessContainer.color()
    val warning = extended.warning.color()
    val onWarning = extended.onWarning.color()
    val warningContainer = extended.warningContainer.color()
    val onWarningContainer = extended.onWarningContainer.color()
    val info = extended.info.color()
    val onInfo = extended.onInfo.color()
    val infoContainer = extended.infoContainer.color()
    val onInfoContainer = extended.onInfoContainer.color()
    val neutral = extended.neutral.color()
    val onNeutral = extended.onNeutral.color()
    val neutralContainer = extended.neutralContainer.color()
    val onNeutralContainer = extended.onNeutralContainer.color()
    val ai = extended.ai.color()
    val onAi = extended.onAi.color()
    val aiContainer = extended.aiContainer.color()
    val onAiContainer = extended.onAiContainer.color()
    val brandGradientTop = extended.brandGradientTop.color()
    val brandGradientBottom = extended.brandGradientBottom.color()

    val primary = scheme.primary
    val accent = scheme.primary
    val lowPriority = info
    val mediumPriority = warning
    /** The cabinet pieces' colours: work in progress in the warning colour, cards on the surface variant. */
    val inProgress = warning
    val cardBackground = scheme.surfaceVariant

    private fun Long.color() = Color(toULong())
}

/** The theme's status colours ([AppTheme.colors]) as the kit screens read them. */
@Composable
@ReadOnlyComposable
fun appColors(): ThemePalette = AppTheme.colors
