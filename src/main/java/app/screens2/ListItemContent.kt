/*
 * Builds the per-index row lambda for a lazy list, choosing the row composable by kind and casting
 * the untyped list entry to match.
 */
package app.screens2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talvitor.work.data.models.InventoryItem
import com.talvitor.work.data.models.MaterialOrder
import com.talvitor.work.presentation.screens.factory.SupplierViewModel

// Row content for the supplier lists; kind 0 shows inventory items, otherwise material orders
internal fun listItemContent(
    items: List<*>,
    viewModel: SupplierViewModel,
    kind: Int
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    when (kind) {
        // The unchecked cast throws ClassCastException if items holds a type other than the one
        // kind implies, and index must lie within items.
        0 -> InventoryItemRow(items[index] as InventoryItem, viewModel)
        else -> MaterialOrderRow(items[index] as MaterialOrder, viewModel)
    }
}
