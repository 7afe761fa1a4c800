package palette

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** The tint of a cancel action: the theme's error colour. */
val errorColor: Color
    @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.error

/** The tint of a remove action (a point taken off a route): the theme's error colour. */
val removeColor: Color
    @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.error
