/*
 * Draws one coordinator task as a row: a small dot in the given color, a column with the title and
 * a line holding assignee and status, and a warning icon for high-priority tasks. The caller
 * chooses the color, and that one value tints both the dot and the status text, so the two always
 * match. Only the two constructor values are kept, so each call renders straight from the task as
 * given.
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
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
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorTaskDto
import theme.AppColors

class CoordinatorTaskCard(
    private val color: Color,
    private val task: CoordinatorTaskDto,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                Modifier.size(8.dp)
                    .clip(CircleShape)
                    .background(color)
            )

            Spacer(Modifier.width(12.dp))

            // weight(1f) gives this column all the width left after the dot, spacer and optional
            // icon. A long title therefore wraps to two lines and ends in an ellipsis instead of
            // pushing the icon off the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    task.title,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // When assignedName is null the arrow entry is left out, and the status text
                    // starts the line alone.
                    task.assignedName?.let { name ->
                        Text(
                            "→ $name",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    Text(
                        text = task.status,
                        color = color,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }

            // The match is exact and case-sensitive. "high" or "urgent" shows the icon, while
            // "High" or "medium" shows nothing, and the text column then reaches the row's end.
            if (task.priority == "high" || task.priority == "urgent") {
                // The content description is null, so accessibility services treat the icon as
                // decorative.
                Icon(
                    Icons.Filled.Warning, null,
                    modifier = Modifier.size(20.dp),
                    tint = AppColors.error
                )
            }
        }
    }

}
