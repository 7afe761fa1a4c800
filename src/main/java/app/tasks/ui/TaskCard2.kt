/*
 * Draws the body of a task card. The title, an optional description and the priority badge sit in
 * the top row, and the status badge and the optional assignee sit in the bottom row. The function
 * extends ColumnScope, so it can only be called inside a Column. The assignee's role picks both
 * the icon and its tint, and any role other than "foreman" or "coordinator" falls back to a
 * neutral person icon.
 */
package app.tasks.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Engineering
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.SupervisorAccount
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.models.Task

@Composable
private fun ColumnScope.TaskCard2(task: Task, assignee: AssignableUser?) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The weight makes the text column take the width the priority badge does not need.
            // This keeps the badge in view and lets long titles ellipsize instead of pushing it
            // off the card.
            Column(Modifier.weight(1f)) {
                Text(
                    task.title,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.titleMedium
                )
                // The description is shown only when it is non-null and not blank. The spacer sits
                // inside that check, so a task with no description has no extra gap under its
                // title.
                task.description?.let { desc ->
                    if (desc.isNotBlank()) {
                        Spacer(Modifier.height(4.dp))
                        Text(
                            desc,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
            PriorityBadge(task.priority)
        }
        Spacer(Modifier.height(12.dp))
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            StatusBadge(task.status)
            // If there is no assignee, the bottom row holds only the status badge, with nothing
            // pushed to the right edge.
            if (assignee != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Иконка и цвет зависят от роли исполнителя
                    val icon = when (assignee.role) {
                        "foreman" -> Icons.Filled.Engineering
                        "coordinator" -> Icons.Filled.SupervisorAccount
                        else -> Icons.Filled.Person
                    }
                    // The tint follows the same role split as the icon. Foreman uses the primary
                    // color, coordinator uses tertiary, and every other role uses the muted
                    // onSurfaceVariant, which also matches the name text beside it.
                    val tint = when (assignee.role) {
                        "foreman" -> MaterialTheme.colorScheme.primary
                        "coordinator" -> MaterialTheme.colorScheme.tertiary
                        else -> MaterialTheme.colorScheme.onSurfaceVariant
                    }
                    // The icon is 16dp to match the small bodySmall name text next to it. It has
                    // no content description, so screen readers announce only the name.
                    Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = tint)
                    Spacer(Modifier.width(4.dp))
                    Text(
                        assignee.name,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}
