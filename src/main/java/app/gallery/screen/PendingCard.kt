/*
 * Shows a muted one-row notice that a shot is waiting for the curator, with a check icon beside a
 * text column; when analysisDone is false, a second small line adds that no AI analysis ran.
 */
package app.gallery.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.util.ComposeUiHelpers

/** Кадр ожидает проверки куратором. */
@Composable
internal fun PendingCard(analysisDone: Boolean) {
    Row(Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(
            ComposeUiHelpers.checkIcon,
            null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(Modifier.width(6.dp))
        // The column stacks the texts so the optional second line sits under the heading, and the
        // icon stays vertically centred against both.
        Column {
            // Every text here uses onSurfaceVariant, so the card stays low-contrast whichever
            // branch is taken.
            Text(
                "Ожидает проверки",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelLarge,
            )
            if (!analysisDone) {
                Text(
                    "AI-анализ не выполнен — фото проверит куратор",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}
