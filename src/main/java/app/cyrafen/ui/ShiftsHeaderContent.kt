/*
 * Two-line header title: a fixed bold heading, then an optional one-line subtitle.
 */
package app.cyrafen.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun ShiftsHeaderContent(title: String?) {
    Column {
        Text("Смены пользователя", fontWeight = FontWeight.Bold, maxLines = 1)
        // Null, empty or whitespace-only titles omit the subtitle line; long ones are cut with an
        // ellipsis and drawn in onPrimary at 85% alpha.
        if (!title.isNullOrBlank()) {
            Text(
                title,
                color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.85f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
