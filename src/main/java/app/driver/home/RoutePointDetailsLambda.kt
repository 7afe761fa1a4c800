/*
 * Renders the header and details for one route point. A status chip and the arrival time share the
 * top row, followed by a title and three labelled rows for address, time and point type.
 * Everything is read from point when the function is composed; the chip's click does nothing, so
 * the block is display-only.
 */
package app.driver.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class RoutePointDetailsLambda(
    val point: RoutePoint
) {
     @Composable
    fun RoutePointDetails() {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // PENDING and DELIVERED get their own label and colour, and every other status
                // falls through to the arrived label in the secondary colour.
                val (statusText, statusColor) = when (point.status) {
                    ProgressStatus.PENDING -> "⌛ В ОЧЕРЕДИ" to MaterialTheme.colorScheme.outline
                    ProgressStatus.DELIVERED -> "✓ ВЫПОЛНЕНО" to MaterialTheme.colorScheme.tertiary
                    else -> "🟡 ПРИБЫЛ" to MaterialTheme.colorScheme.secondary
                }
                // The chip background uses the status colour at 15% alpha, while the label uses it
                // at full strength.
                AssistChip(
                    onClick = {},
                    label = { Text(statusText) },
                    colors = AssistChipDefaults.assistChipColors(
                        containerColor = statusColor.copy(alpha = 0.15f),
                        labelColor = statusColor,
                    ),
                )
                // A weighted spacer takes the remaining row width, pushing the time to the right
                // edge.
                Spacer(modifier = Modifier.weight(1f))
                // The font feature "tnum" gives equal-width digits, so times line up across rows.
                Text(
                    text = point.time,
                    style = MaterialTheme.typography.labelLarge.copy(fontFeatureSettings = "tnum"),
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = "Принять на объекте",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.SemiBold),
            )
            Spacer(modifier = Modifier.height(8.dp))
            LabeledValueRow("Объект", point.address)
            LabeledValueRow("К времени", point.time)
            // The type shows its icon first, then its label, separated by a space.
            LabeledValueRow("Тип точки", "${point.type.icon} ${point.type.label}")
        }
    }
}
