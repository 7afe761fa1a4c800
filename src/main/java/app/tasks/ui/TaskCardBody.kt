/*
 * Draws the body of a task card in three bands: the title and optional description beside a
 * priority indicator, then a status badge with an action area, then an optional due line. The
 * start and finish callbacks come from the caller and are wired to the buttons. Which button
 * appears depends on the exact status string. When compact is true, a progress spinner replaces
 * the buttons whatever the status.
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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.ui.graphics.Color
import app.theme.getShapes
import com.talvitor.work.data.models.Task

internal class TaskCardBody(private val task: Task, private val compact: Boolean, private val onStartClick: () -> Unit, private val onFinishClick: () -> Unit) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(modifier = Modifier.Companion.fillMaxWidth().padding(all = 16.dp)) {
            Row(modifier = Modifier.Companion.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Companion.Top) {
                // Weight 1 gives the text column all the width left after the spacer and the
                // priority indicator, so a long title wraps and ellipsizes instead of pushing the
                // indicator out.
                Column(modifier = Modifier.Companion.weight(weight = 1.0f)) {
                    // The title is capped at two lines and the description at three, and both end
                    // in an ellipsis.
                    Text(text = task.title, fontWeight = FontWeight.Companion.Bold, overflow = TextOverflow.Ellipsis, maxLines = 2, style = MaterialTheme.typography.titleMedium)
                    // A null, empty or whitespace-only description is skipped together with its
                    // 4dp spacer.
                    if (!task.description.isNullOrBlank()) {
                        Spacer(modifier = Modifier.Companion.height(height = 4.dp))
                        Text(text = task.description, color = MaterialTheme.colorScheme.onSurfaceVariant, overflow = TextOverflow.Ellipsis, maxLines = 3, style = MaterialTheme.typography.bodyMedium)
                    }
                }
                Spacer(modifier = Modifier.Companion.width(width = 8.dp))
                TaskPriorityIndicator(priority = task.priority)
            }
            Spacer(modifier = Modifier.Companion.height(height = 12.dp))
            Row(modifier = Modifier.Companion.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Companion.CenterVertically) {
                TaskStatusBadge(status = task.status)
                // Compact is checked before status, so a new or in_progress task shows only the
                // spinner while compact is set.
                if (compact) {
                    CircularProgressIndicator(modifier = Modifier.Companion.size(size = 24.dp), strokeWidth = 2.dp)
                } else when(task.status) {
                    "new" -> {
                        // A status of new gets the start button, tinted with the theme's info
                        // value converted to a Color. Any status other than new or in_progress
                        // leaves the badge alone in the row.
                        Button(onClick = onStartClick, shape = MaterialTheme.shapes.small, colors = ButtonDefaults.buttonColors(containerColor = Color(getShapes().info.toULong())), content = TaskButtonContents.start)
                    }
                    "in_progress" -> {
                        // A status of in_progress gets the finish button, tinted with the theme's
                        // success value.
                        Button(onClick = onFinishClick, shape = MaterialTheme.shapes.small, colors = ButtonDefaults.buttonColors(containerColor = Color(getShapes().success.toULong())), content = TaskButtonContents.complete)
                    }
                }
            }
            // Copied to a local so the null check below smart-casts it to a non-null String.
            val dueAt = task.dueAt
            if (dueAt != null) {
                // The spacer and the due row are added only when a due value exists, so a card
                // without one ends at the action row.
                Spacer(modifier = Modifier.Companion.height(height = 8.dp))
                Row(verticalAlignment = Alignment.Companion.CenterVertically) {
                    Icon(imageVector = Icons.Filled.AccessTime, contentDescription = null, modifier = Modifier.Companion.size(size = 16.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
                    // take(10) keeps at most the first ten characters: a 19-character timestamp
                    // shows its first 10, and a 7-character string appears whole.
                    Spacer(modifier = Modifier.Companion.width(width = 4.dp))
                    // Shows only the date part of the due timestamp when possible
                    Text(text = "До: ${
                        try {
                            dueAt.take(10)
                        } catch(e: Exception) {
                            dueAt
                        }
                    }", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
