/*
 * Shows the screen header: a bold one-line title above a subtitle row that pairs a dimmed label
 * with a running elapsed-time display.
 */
package coordinator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.lambda.timerStartMillis
import app.ui.buttons.ElapsedTimer

@Composable
fun HeaderContent() {
    Column {
        Text(text = "Acme.Команда", fontWeight = FontWeight.Bold, maxLines = 1, style = MaterialTheme.typography.titleLarge)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // White at 70% alpha dims the subtitle relative to the title.
            Text(text = "Координатор", color = Color.White.copy(alpha = 0.7f), style = MaterialTheme.typography.bodySmall)
            // The timer start is taken once and shared across recompositions
            if (timerStartMillis == 0L) timerStartMillis = System.currentTimeMillis()
            // ElapsedTimer gets the stored start, so recompositions keep counting from the first
            // recorded moment instead of restarting.
            ElapsedTimer(startTimeMs = timerStartMillis, enabled = true)
        }
    }
}
