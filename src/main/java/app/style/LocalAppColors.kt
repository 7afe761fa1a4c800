package app.style

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** The text colors of the settings rows, from the surrounding MaterialTheme. */
class AppTextColors(val primaryText: Color, val secondaryText: Color)

object LocalAppColors {
    val current: AppTextColors
        @Composable @ReadOnlyComposable get() = AppTextColors(MaterialTheme.colorScheme.onSurface, MaterialTheme.colorScheme.onSurfaceVariant)
}
