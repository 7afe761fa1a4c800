package app.style

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A one-line badge "[text] · [count]" in [color] on a pale pill of the same colour. */
@Composable
fun statusBadge(text: String, count: Int, color: Color, modifier: Modifier) {
    Surface(modifier = modifier, shape = MaterialTheme.shapes.small, color = color.copy(alpha = 0.12f)) {
        Text("$text · $count", color = color, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.labelMedium,
            maxLines = 1, modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp))
    }
}
