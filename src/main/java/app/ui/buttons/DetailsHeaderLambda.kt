/*
 * Draws a full-width header row with a back button that calls onBack and a "Детали" title after
 * it.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun DetailsHeaderLambda(onBack: () -> Unit) {
    Row(
        modifier          = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The arrow is a text glyph inside an IconButton, so it needs no icon resource but keeps
        // IconButton's sizing and click handling.
        IconButton(onClick = onBack) {
            Text("←", style = MaterialTheme.typography.bodyMedium)
        }
        // A 4dp gap separates the button from the title, on top of the row's 8dp horizontal
        // padding.
        Spacer(Modifier.width(4.dp))
        // The title uses onSurfaceVariant so it reads as secondary text, while titleMedium sets
        // its size.
        Text("Детали", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.titleMedium)
    }
}
