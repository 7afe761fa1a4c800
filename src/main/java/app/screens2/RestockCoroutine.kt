/*
 * Asks the repository to restock one inventory item up to a target derived from its minimum stock
 * and a ratio.
 */
package app.screens2

import com.talvitor.work.data.models.InventoryItem
import com.talvitor.work.presentation.screens.factory.SupplierViewModel

suspend fun restockCoroutine(item: InventoryItem, ratio: Double, viewModel: SupplierViewModel): Result<Any?> {
    val min = item.minStock
    // The target is at least minStock + 1: with minStock 10, ratio 1.5 gives 15 and ratio 0.5
    // gives 5, raised to 11. The amount is target minus quantity, never below 1.
    val target = (item.minStock * ratio).toInt().coerceAtLeast(min + 1)
    return viewModel.repo.restock(item.facilityId, item.materialId, "Пополнение запаса до $target ед.", (target - item.quantity).coerceAtLeast(1))
}
