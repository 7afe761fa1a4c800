package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The color of progress spinners. */
@Composable
fun progressColor(): Color = MaterialTheme.colorScheme.primary
