/*
 * Renders the body of an idle-workers card: a bold header with the total count, one line per
 * worker for up to eight workers, and a trailing line for any remainder. All text uses the
 * error-container foreground colour.
 */
package app.curator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.curator.IdleWorkerDto

@Composable
internal fun IdleWorkersCardContent(
    totalCount: Int,
    workers: List<IdleWorkerDto>,
) {
    val typography = MaterialTheme.typography

    Column(
        modifier = Modifier.padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Text(
            text = "\uD83D\uDD34 НА ПРОСТОЕ СЕЙЧАС · $totalCount",
            color = MaterialTheme.colorScheme.onErrorContainer,
            fontWeight = FontWeight.Bold,
            style = typography.titleSmall
        )
        // At most eight workers are listed; the rest are summarised below
        workers.take(8).forEach { worker ->
            val since = formatTimeLabel(worker.since)
            // A blank reason counts as missing, so no empty separator is added.
            val note = worker.reason?.takeIf { it.isNotBlank() }
            val line = buildString {
                // A missing name shows as a dash so the line never starts with a separator. For
                // example, name "A", reason "x" and a time label of 10:00 give "A · x · с 10:00".
                append(worker.name ?: "—")
                if (note != null) append(" · $note")
                // The time part is left out whenever the formatter returns a blank label.
                if (since.isNotBlank()) append(" · с $since")
            }
            Text(
                text = line,
                color = MaterialTheme.colorScheme.onErrorContainer,
                style = typography.bodySmall
            )
        }
        // The remainder comes from totalCount, not from the list size. For example, totalCount 11
        // lists eight workers and then shows "…ещё 3".
        if (totalCount > 8) {
            Text(
                text = "…ещё ${totalCount - 8}",
                color = MaterialTheme.colorScheme.onErrorContainer.copy(alpha = 0.8f),
                style = typography.labelSmall
            )
        }
    }
}
