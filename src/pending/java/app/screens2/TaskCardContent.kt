/*
 * Lays out one task row: a checkbox, the title and an optional description, plus a line of
 * optional badges for priority and batch. Done tasks show a ticked, struck-through title in a
 * muted colour. The checkbox can only trigger `canAct` while the task is neither in progress nor
 * done. Everything shown comes from the `task` object and the state flags passed in.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.buttons.ItemRowContent
import com.talvitor.work.data.models.EngineerTask

@Composable
fun ColumnScope.TaskCardContent(
    isInProgress: Boolean,
    isDone: Boolean,
    canAct: () -> Unit,
    readOnly: Boolean,
    task: EngineerTask,
    priorityTint: Color,
) {
    Row(
        modifier = Modifier.padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checkbox's new value is ignored. Any click calls `canAct` only when the task is
        // neither in progress nor done. The lambda is remembered on those three inputs so it is
        // rebuilt only when one of them changes.
        val checked = remember(isInProgress, isDone, canAct) {
            { _: Boolean -> if (!isInProgress && !isDone) canAct() }
        }
        // `readOnly` is not checked inside the click lambda. It only disables the checkbox here,
        // which keeps clicks from reaching the lambda.
        Checkbox(
            checked = isDone,
            onCheckedChange = checked,
            enabled = !isInProgress && !isDone && !readOnly,
        )

        // The weight lets this text column take all the row width the checkbox leaves over.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = task.title,
                color = if (isDone) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                textDecoration = if (isDone) TextDecoration.LineThrough else null
            )
            // Null, empty and whitespace-only descriptions are all skipped. The check also lets
            // `task.description` be used below as a non-null string.
            if (!task.description.isNullOrBlank()) {
                Text(
                    text = task.description,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }

            Row(
                modifier = Modifier.padding(top = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // The priority badge appears for any priority string other than exactly "normal".
                // The comparison is case-sensitive. The badge background is the same tint at 15%
                // opacity.
                if (task.priority != "normal") {
                    Surface(
                        shape = RoundedCornerShape(6.dp),
                        color = priorityTint.copy(alpha = 0.15f)
                    ) {
                        ItemRowContent(item = task, tint = priorityTint)
                    }
                }

                // The batch label is added only when the task has a non-null batch title.
                task.batchTitle?.let {
                    Text(text = "📦 $it", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 10.sp)
                }
            }
        }
    }
}
