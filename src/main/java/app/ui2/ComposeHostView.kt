package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A tappable chip-shaped host around [content]. */
@Composable
fun ComposeHostView(content: @Composable () -> Unit, onClick: () -> Unit) {
    Surface(Modifier.clickable(onClick = onClick), shape = MaterialTheme.shapes.large, content = content)
}
