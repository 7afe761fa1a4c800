package app.lambda

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The color scheme of the surrounding MaterialTheme, as the screens read it (AppColorsLocal.current). */
object AppColorsLocal {
    val current: ColorScheme
        @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme
}

/** The typography of the surrounding MaterialTheme (AppTypographyLocal.current). */
object AppTypographyLocal {
    val current: Typography
        @Composable @ReadOnlyComposable get() = MaterialTheme.typography
}
