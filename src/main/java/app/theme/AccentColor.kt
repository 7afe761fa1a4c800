package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** The accent the user picked in the appearance settings: AppTheme puts it in the primary color. */
@Composable
@ReadOnlyComposable
fun accentColor(): Color = MaterialTheme.colorScheme.primary
