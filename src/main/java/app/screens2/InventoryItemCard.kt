/*
 * Draws one inventory item as a row. The name and code are on the left and the quantity and
 * minimum stock on the right. Low-stock items get a highlighted quantity and an add button. The
 * button's click handler comes from ActionDispatcher and is tied to the supplier view model and
 * this item.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import com.talvitor.work.data.models.InventoryItem
import com.talvitor.work.presentation.screens.factory.SupplierViewModel
import app.driver.home.ActionDispatcher

@Composable
fun ColumnScope.InventoryItemCard(item: InventoryItem, lowStockColor: Color, viewModel: SupplierViewModel, buttonColor: Color) {
    val c = MaterialTheme.colorScheme
    // Vertical centering keeps the two text columns and the optional button lined up, even though
    // the columns differ in height.
    Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives this column all leftover width, which pushes the quantity column and
        // button to the end of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(item.name, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            Text("Код: ${item.code}", color = c.onSurfaceVariant, fontSize = 11.sp)
        }
        Column(horizontalAlignment = Alignment.End) {
            // isLow switches only the quantity color; the minimum line below keeps its muted
            // color.
            Text("${item.quantity} ${item.unit}", color = if (item.isLow) lowStockColor else c.onSurface, fontWeight = FontWeight.Bold)
            Text("min ${item.minStock}", color = c.onSurfaceVariant, fontSize = 11.sp)
        }
        // The spacer and button exist only for low items, so normal items end flush with their
        // quantity column.
        if (item.isLow) {
            Spacer(Modifier.width(8.dp))
            // The click handler is built by ActionDispatcher from code 11, the view model and this
            // item.
            IconButton(onClick = ActionDispatcher(11, viewModel, item)) {
                Icon(Icons.Default.Add, contentDescription = null, tint = buttonColor)
            }
        }
    }
}
