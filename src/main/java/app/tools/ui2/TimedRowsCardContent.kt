/*
 * Lays out label and value pairs as rows spaced 8dp apart. The label takes the remaining width,
 * and the shortened time value sits on the right.
 */
package app.tools.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Блок временных меток.
 */
@Composable
internal fun TimedRowsCardContent(
    rows: List<Pair<String, String?>>,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        rows.forEach { (label, value) ->
            Row {
                Text(
                    text = label, modifier = Modifier.weight(
                        1f
                    ), style = MaterialTheme.typography.bodyMedium,
                )
                // Non-null values keep only their first 19 characters, with T replaced by a space.
                // An ISO timestamp carrying fractional seconds and a zone therefore shows just
                // date and time. A null value shows a dash.
                Text(
                    text = if (value != null) value.take(19).replace("T", " ") else "—",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}
