package app.theme

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A full-size surface in the theme's background colour under a screen's content. */
@Composable
fun ThemedSurface(content: @Composable () -> Unit) {
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) { content() }
}

/** Status colours beyond the Material scheme: success, warning and info with the text on info. */
class StatusColors(val success: Color, val warning: Color, val info: Color, val onInfo: Color)

@Composable
fun extendedColors(): StatusColors = StatusColors(
    success = Color(0xFF2E7D32),
    warning = Color(0xFFF9A825),
    info = MaterialTheme.colorScheme.tertiary,
    onInfo = MaterialTheme.colorScheme.onTertiary,
)
