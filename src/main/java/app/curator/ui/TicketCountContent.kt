/*
 * Draws a centred block with a count over a label inside 12 dp of padding. The number is bold
 * headlineSmall in the caller's colour, and the label beneath it is muted bodySmall.
 */
package app.curator.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun ColumnScope.TicketCountContent(
    count: Int,
    color: Color,
    label: String
) {
    Column(
        modifier = Modifier.padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // String interpolation turns the count into text, so 0 shows as "0" and a negative value
        // keeps its minus sign.
        Text(
            text = "$count",
            style = MaterialTheme.typography.headlineSmall,
            color = color,
            fontWeight = FontWeight.Bold
        )
        // The label takes its colour from the theme, not from the color argument, so only the
        // number carries the status colour.
        Text(
            text = label,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
