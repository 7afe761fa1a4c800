/*
 * Renders a batch's status history as rows inside a padded column, reading everything from the
 * state holder. Each entry becomes one status-transition row, and an optional comment line can sit
 * below it.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.BatchHistoryContent(stateHolder: State<BatchDetailUiState>) {
    // The delegated read makes this composable recompose whenever the holder's value changes, so
    // the list stays current.
    val state by stateHolder
    val c = MaterialTheme.colorScheme
    Column(modifier = Modifier.padding(12.dp)) {
        val items = state.history
        // An empty history shows only a muted placeholder text instead of rows.
        if (items.isEmpty()) {
            Text("Истории нет", color = c.onSurfaceVariant, fontSize = 13.sp)
        } else {
            items.forEach { h ->
                val fromStatus = h.fromStatus ?: "—"
                // The author id is cut to its first 8 characters, and the timestamp to its first
                // 16, with each T replaced by a space.
                HistoryEntryRow(
                    "$fromStatus → ${h.toStatus}",
                    h.changedBy.toString().take(8),
                    h.changedAt.take(16).replace("T", " ")
                )
                // isNullOrBlank lets the compiler treat comment as non-null inside this branch.
                // The 22dp start padding indents the comment under its row.
                if (!h.comment.isNullOrBlank()) {
                    Text(h.comment, color = c.onSurfaceVariant, fontSize = 11.sp, modifier = Modifier.padding(start = 22.dp, bottom = 4.dp))
                }
            }
        }
    }
}
