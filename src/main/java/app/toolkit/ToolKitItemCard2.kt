/*
 * Draws one row of a tool kit item list: a checkbox, the item name with an optional spec line, a
 * quantity stepper and a multiplier label. The checkbox and stepper report back only through the
 * onSelect and onRemove callbacks. The row holds no state and reflects the selected flag, quantity
 * and numbers it was built with.
 */
package app.toolkit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

class ToolKitItemCard2(private val index: Int, private val count: Int, private val onSelect: () -> Unit, private val onRemove: (com.talvitor.work.data.remote.dto.tool_kit.ToolKitItemDto) -> Unit, private val item: com.talvitor.work.data.remote.dto.tool_kit.ToolKitItemDto, private val quantity: Int?, private val selected: Boolean) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val typography = MaterialTheme.typography
        val colors = MaterialTheme.colorScheme
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // The box is ticked when selected is false. Any toggle calls onSelect without passing
            // the new value, so the caller decides the next state.
            Checkbox(checked = !selected, onCheckedChange = { onSelect() })
            // weight(1f) lets the text column take the width left over, pushing the stepper and
            // label to the end of the row.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
                // A selected item's name is dimmed to onSurfaceVariant and cut with an ellipsis
                // after two lines.
                Text(text = item.name, color = if (selected) colors.onSurfaceVariant else colors.onSurface, overflow = TextOverflow.Ellipsis, maxLines = 2, style = typography.bodyMedium)
                // The spec line appears only for a non-null, non-blank spec and is limited to one
                // line.
                item.spec?.let { if (!it.isBlank()) Text(text = it, color = colors.onSurfaceVariant, maxLines = 1, style = typography.labelSmall) }
            }
            // The stepper shows index as its value and is disabled for a selected item. showRemove
            // is true only when quantity is non-null. Any change calls onRemove with this item and
            // ignores the new value.
            QuantityStepper(value = index, enabled = !selected, showRemove = quantity != null, onChange = { onRemove(item) })
            // e.g. count 4 reads " ×4" in bold primary colour after a 4 dp gap.
            Text(text = " ×" + count.toString(), modifier = Modifier.padding(start = 4.dp), color = colors.primary, fontWeight = FontWeight.Bold, style = typography.labelMedium)
        }
    }
}
