/*
 * Draws a one-line summary of a closed task: a status icon, the title with a status caption under
 * it, and a priority indicator on the right. Only the exact status done counts as done. Every
 * other status, including unexpected ones, gets the cancel icon, the outline tint and the Отменено
 * caption.
 */
package app.tasks.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.Color
import app.theme.getShapes
import com.talvitor.work.data.models.Task

internal class TaskSummaryRow(private val task: Task) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(modifier = Modifier.Companion.fillMaxWidth().padding(all = 16.dp), verticalAlignment = Alignment.Companion.CenterVertically) {
            // The icon and its tint branch on the same check, so a done task shows a check mark in
            // the theme's success color and any other task shows a cancel mark in the outline
            // color.
            Icon(imageVector = if (task.status == "done") Icons.Filled.Check else Icons.Filled.Cancel, contentDescription = null, modifier = Modifier.Companion.size(size = 24.dp), tint = if (task.status == "done") Color(getShapes().success.toULong()) else MaterialTheme.colorScheme.outline)
            Spacer(modifier = Modifier.Companion.width(width = 12.dp))
            // Weight 1 lets the text column fill the space between the icon and the priority
            // indicator, which keeps the indicator at the right edge.
            Column(modifier = Modifier.Companion.weight(weight = 1.0f)) {
                Text(text = task.title, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyLarge)
                Text(text = if (task.status == "done") "Выполнено" else "Отменено", color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f), style = MaterialTheme.typography.bodySmall)
            }
            // A fixed ageHours of 0.5f is passed here, while the card body passes only the
            // priority.
            TaskPriorityIndicator(priority = task.priority, ageHours = 0.5f)
        }
    }
}
