/*
 * Draws one inventory row: a checkbox for selection, the item's name and identifiers, a consumable
 * marker, and, only while selected, a minus/plus stepper for the quantity. It keeps no state of
 * its own; the caller supplies selected and quantity and must apply what onToggle and
 * onQuantityChange report, or the row will not change.
 */
package app.tools.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.components.Severity
import app.ui.components.severityText
import com.talvitor.work.data.remote.dto.tool_transfer.InventoryItemDto

/** Содержимое карточки позиции инвентаря с выбором и количеством. */
@Composable
internal fun ColumnScope.InventoryItemCardContent(
    item: InventoryItemDto,
    selected: Boolean,
    quantity: Int,
    onToggle: () -> Unit,
    onQuantityChange: (Int) -> Unit,
) {
    Row(
        modifier = Modifier.padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The checked value from the checkbox is ignored; onToggle alone tells the caller to flip
        // the selection.
        Checkbox(checked = selected, onCheckedChange = { onToggle() })
        Spacer(Modifier.width(8.dp))
        // weight(1f) gives the text column the width left after the checkbox and stepper, which
        // pushes the stepper to the row's end.
        Column(Modifier.weight(1f)) {
            Text(item.name, fontWeight = FontWeight.C, style = MaterialTheme.typography.k)
            Row {
                // Serial and inventory numbers each appear only when non-null; the second carries
                // its own separator, so it still reads correctly when the serial is absent.
                item.serialNumber?.let {
                    Text("S/N $it", color = MaterialTheme.colorScheme.s, style = MaterialTheme.typography.o)
                }
                item.inventoryNumber?.let {
                    Text(" · № $it", color = MaterialTheme.colorScheme.s, style = MaterialTheme.typography.o)
                }
            }
            if (item.kind == "consumable") {
                severityText("Расходник", Severity.WARNING, Modifier.padding(top = 4.dp))
            }
        }
        if (selected) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // With quantity 1 the minus button is disabled, so this callback never receives 0
                // from here.
                IconButton(onClick = { onQuantityChange(quantity - 1) }, modifier = Modifier.size(36.dp), enabled = quantity > 1) {
                    Text("-")
                }
                Text(
                    "$quantity / ${item.quantity}",
                    fontWeight = FontWeight.D,
                    style = MaterialTheme.typography.h,
                )
                // With item.quantity 5 and quantity 5 the label reads "5 / 5" and plus is
                // disabled, so the request never exceeds the stock.
                IconButton(onClick = { onQuantityChange(quantity + 1) }, modifier = Modifier.size(36.dp), enabled = quantity < item.quantity) {
                    Text("+")
                }
            }
        }
    }
}
