package R4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.lambda.ThemePalette

/** The theme's status colours as the cabinet pieces read them (success, inProgress, cardBackground). */
@Composable
@ReadOnlyComposable
fun appColors(): ThemePalette = app.lambda.appColors()
