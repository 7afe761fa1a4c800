/*
 * Draws one kit item as a row with the per-team quantity, the name with an optional spec line
 * under it, and a scan button. Tapping the button only calls onScan, and the caller decides what
 * scanning does.
 */
package app.toolkit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.tool_kit.ToolKitItemDto

@Composable
fun ColumnScope.ToolKitItemCard(item: ToolKitItemDto, onScan: () -> Unit) {
    // The row fills the width with 8dp at the sides and 4dp above and below, and its children are
    // centred vertically.
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
        // The 8dp start padding sits inside the 40dp width, which leaves 32dp for text such as
        // "×2". This keeps the column the same width whatever the quantity.
        Text(
            text = "×${item.quantityPerTeam}",
            modifier = Modifier.width(40.dp).padding(start = 8.dp),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelLarge,
        )
        // Weight 1 lets the name and spec take all the width between the quantity column and the
        // button.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = item.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodyMedium,
            )
            // A spec that is null, empty or only whitespace draws nothing, so the row then holds
            // just the name.
            if (!item.spec.isNullOrBlank()) {
                Text(
                    text = item.spec,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        IconButton(onClick = onScan) {
            Icon(imageVector = Icons.Default.QrCodeScanner, contentDescription = null)
        }
    }
}
