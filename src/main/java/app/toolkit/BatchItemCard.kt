/*
 * Lays out one batch item as a row holding an optional selection checkbox, the quantity, the name
 * and a status chip. Selection is not held here: the caller passes isSelected and gets toggles
 * through onToggleSelect.
 */
package app.toolkit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.tool_kit.BatchItemDto

@Composable
fun ColumnScope.BatchItemCard(
    showCheckbox: Boolean,
    isSelected: Boolean,
    onToggleSelect: () -> Unit,
    item: BatchItemDto,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {
        if (showCheckbox) {
            // The new checked value is dropped because the callback only signals a toggle, so the
            // caller must flip its own state.
            Checkbox(checked = isSelected, onCheckedChange = { onToggleSelect() })
            Spacer(modifier = Modifier.width(4.dp))
        }
        // The fixed 40dp width keeps names lined up across rows; a quantity of 5 shows as "×5".
        Text(
            text = "×${item.quantity}",
            modifier = Modifier.width(40.dp),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelLarge,
        )
        // Weight 1 gives the name whatever width the quantity column and chip leave, showing up to
        // two lines before the ellipsis.
        Text(
            text = item.name,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.bodyMedium,
        )
        StatusChip(status = item.status, 1)
    }
}
