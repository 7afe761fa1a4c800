/*
 * Draws a task row inside a column: a small colored dot, the title and a status line, then a
 * warning icon for urgent work. The caller's backgroundColor drives both the dot and the status
 * text, so the two always match. As an extension on ColumnScope, it can only be called from within
 * a Column.
 */
package coordinator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.models.Task
import icons.priorityIcon
import theme.AppColors

// ═══════════════════════════════════════════════════════════════════════════════
// КАРТОЧКА: Задача (цветная точка статуса + отметка приоритета)
// ═══════════════════════════════════════════════════════════════════════════════

@Composable
fun ColumnScope.TaskCardContent2(backgroundColor: Color, task: Task) {
    Row(
        modifier = Modifier.padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 8 dp circle is filled with backgroundColor. Clipping before the background keeps the
        // fill round.
        Box(
            modifier = Modifier
                .size(8.dp)
                .clip(CircleShape)
                .background(backgroundColor)
        )

        Spacer(modifier = Modifier.width(12.dp))

        // Weight 1 lets the text take the space between the dot and the optional icon. Long titles
        // wrap to at most two lines and then end with an ellipsis.
        Column(modifier = Modifier.weight(1f)) {
            // Title
            Text(
                text = task.title,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // Assignee and status
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The assignee label is always this fixed text, whatever the task holds.
                Text(
                    "Мне",
                    color = AppColors.accent,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodySmall
                )

                Text(
                    task.status,
                    color = backgroundColor,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }

        // This is an exact, case-sensitive match: only the strings high and urgent show the icon,
        // and any other priority leaves the row without it.
        if (task.priority in listOf("high", "urgent")) {
            Icon(
                priorityIcon(),
                null,
                modifier = Modifier.size(20.dp),
                tint = AppColors.warning
            )
        }
    }
}
