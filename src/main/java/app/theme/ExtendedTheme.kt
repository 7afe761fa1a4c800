package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** The status colours of the current theme (AppColors.LocalExtendedColors) as Colors. */
object ExtendedTheme {
    val colors: ExtendedThemeColors
        @Composable
        @ReadOnlyComposable
        get() {
            val colors = AppColors.LocalExtendedColors.current
            return ExtendedThemeColors(Color(colors.success.toULong()), Color(colors.warning.toULong()))
        }
}

/** The success and warning colours of [ExtendedTheme]. */
class ExtendedThemeColors(val success: Color, val warning: Color)
