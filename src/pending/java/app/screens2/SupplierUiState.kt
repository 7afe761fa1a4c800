package app.screens2

import com.talvitor.work.data.models.Facility

/**
 * lowStockCount is held apart from inventory and is not recomputed from it here.
 */
data class SupplierUiState(
    val loading: Boolean,
    val facilities: List<Facility>,
    val selectedFacility: Facility?,
    val pendingOrders: List<WorkerShiftBlock>,
    val inventory: List<SnP>,
    val lowStockCount: Int,
    val error: String?
)
