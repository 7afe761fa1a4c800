/*
 * Lays out the body of a coordinator task card: an accent bar, the title, and a meta row with the
 * assignee, a tinted chip and a status label, optionally followed by a badge line. The caller
 * supplies every colour, the badge and the icon choice. The function reads only the task's title,
 * assignedName and status itself and hands the whole task to ItemRowContent for the chip.
 */
package coordinator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.buttons.ItemRowContent
import app.tools.ui.ComposeSpacerKt
import app.tools.ui.TransferDetailScreen
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorTaskDto

/**
 * A null badge hides the bottom line entirely. backgroundColor tints both the accent bar and the
 * chip, and statusColor applies only to the status text.
 */
@Composable
fun ColumnScope.TaskCardContent(
    badge: Pair<String, Color>?,
    backgroundColor: Color,
    task: CoordinatorTaskDto,
    statusColor: Color,
    hasIcon: Boolean
) {
    Column(
        modifier = Modifier.padding(12.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 4 by 36 dp accent bar. Because clip comes before background, the 2 dp rounded clip
            // trims the corners even though the fill uses RectangleShape.
            Box(
                modifier = Modifier
                    .width(4.dp)
                    .height(36.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(
                        color = backgroundColor,
                        shape = RectangleShape
                    )
            )
            Spacer(modifier = Modifier.width(12.dp))

            // weight(1f) gives this column the width left after the bar and the 12 dp spacer. Long
            // titles therefore wrap and are ellipsized after two lines instead of widening the
            // row.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = task.title,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // With no assignedName the arrow label is omitted and the chip starts the row.
                    // spacedBy only places 8 dp between the children that are actually drawn.
                    task.assignedName?.let {
                        Text(
                            "→ $it",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }

                    // The chip fill is backgroundColor at 10% alpha, a lighter shade of the accent
                    // bar.
                    Surface(
                        shape = RoundedCornerShape(4.dp),
                        color = backgroundColor.copy(alpha = 0.1f)
                    ) {
                        ItemRowContent(task, backgroundColor)
                    }

                    // Only "new" and "in_progress" get Russian labels; any other status code is
                    // shown unchanged.
                    val status = when (task.status) {
                        "new" -> "Новая"
                        "in_progress" -> "В работе"
                        else -> task.status
                    }
                    Text(
                        text = status,
                        color = statusColor,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }

        // The pair is destructured so that one colour tints both the icon and the label. The 16 dp
        // start padding indents the line inside the card's 12 dp padding.
        badge?.let { (label, color) ->
            Spacer(Modifier.height(6.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // hasIcon only picks which of two 14 dp icons precedes the label. Both take the
                // badge colour and have no content description.
                if (hasIcon) Icon(TransferDetailScreen.icon(), null, tint = color, modifier = Modifier.size(14.dp))
                else Icon(ComposeSpacerKt.icon(), null, tint = color, modifier = Modifier.size(14.dp))
                Spacer(Modifier.width(4.dp))
                Text(
                    text = label,
                    color = color,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}
