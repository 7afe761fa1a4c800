package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The color of secondary text (statuses, captions). */
@Composable
fun secondaryTextColor(): Color = MaterialTheme.colorScheme.onSurfaceVariant
