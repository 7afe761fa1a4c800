package app.tools.ui2

/**
 * Immutable snapshot of the create form; every change produces a new copy.
 */
data class CreateTransferState(
    val warehouseInventory: List<app.tools.ui2.InventoryDto>,
    val selectedToolIds: Set<String>,
    val quantities: Map<String, Int>,
    val toSiteObjectId: String?,
    val batchId: String?,
    val comment: String,
    val isLoading: Boolean,
    val isSending: Boolean,
    val error: String?,
    val createdTransferIds: List<String>,
    val driverId: String? = null,
    val siteObjects: List<com.talvitor.work.data.remote.dto.objects.SiteObjectDto> = emptyList(),
    val drivers: List<TransferDriverDto> = emptyList(),
)
