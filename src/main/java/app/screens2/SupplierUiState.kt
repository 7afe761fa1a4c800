/*
 * Groups supplier screen data in val fields. selectedFacility and error may be null, and
 * lowStockCount is stored as its own value rather than computed here from inventory.
 */
package app.screens2

import com.talvitor.work.data.models.Facility
import com.talvitor.work.data.models.InventoryItem
import com.talvitor.work.data.models.MaterialOrder

data class SupplierUiState(
    val loading: Boolean,
    val facilities: List<Facility>,
    val selectedFacility: Facility?,
    val pendingOrders: List<MaterialOrder>,
    val inventory: List<InventoryItem>,
    val lowStockCount: Int,
    val error: String?
)
