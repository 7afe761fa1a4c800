/*
 * Draws one route stop as a row: a rounded status badge whose color and symbol come from
 * item.status, the address with an optional cargo line, and the stop's time at the end.
 * isHighlighted recolors the address and time with the primary color and bolds the time, so the
 * caller can mark one stop without changing the data.
 */
package app.driver.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun TransferStatusRow(
    item: RoutePoint,
    isHighlighted: Boolean
) {
    Row(
        Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both status mappings are when expressions, so each must cover every StopStatus value. A
        // new status needs a branch here and in the icon mapping below, or the file will not
        // compile.
        val statusColor = when (item.status) {
            StopStatus.LOADING -> MaterialTheme.colorScheme.surfaceVariant
            StopStatus.ON_THE_WAY -> MaterialTheme.colorScheme.secondaryContainer
            StopStatus.DONE -> MaterialTheme.colorScheme.tertiaryContainer
        }

        Box(
            Modifier
                .size(36.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(statusColor),
            contentAlignment = Alignment.Center
        ) {
            val statusIcon = when (item.status) {
                StopStatus.LOADING -> "⌛"
                StopStatus.ON_THE_WAY -> "→"
                StopStatus.DONE -> "✓"
            }

            Text(statusIcon, style = MaterialTheme.typography.titleSmall)
        }
        // The weighted column takes all the space between the badge and the time, so a long
        // address wraps inside it instead of pushing the time off the row.
        Column(
            Modifier.weight(1f)
        ) {
            Text(
                item.address,
                color = if (isHighlighted) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.SemiBold)
            )
            // The cargo line appears only when cargo is non-null, and it is prefixed with the stop
            // type's label followed by a space.
            item.cargo?.let {
                Text(
                    "${item.type.label} ${it}",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // The explicit fontWeight overrides the weight in the labelMedium style, so a highlighted
        // time is SemiBold and every other time is Normal.
        Text(
            item.time,
            color = if (isHighlighted) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = if (!isHighlighted) FontWeight.Normal else FontWeight.SemiBold,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
