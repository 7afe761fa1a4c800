/*
 * Holds the create-transfer screen state as an immutable value and offers a static `copy$default`
 * entry that rebuilds it from a bitmask. Bits 0 to 9 map, in declaration order, to
 * `warehouseInventory` through `createdTransferIds`. `driverId`, `siteObjects` and `drivers` are
 * never set there, so they carry over from the given state.
 */
package app.tools.ui2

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
) {
    companion object {
        /**
         * The copy the Java frames call, over the first ten fields: a set bit of [mask] keeps the
         * field's current value, a clear one takes the argument.
         */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyDefault(
            state: CreateTransferState, warehouseInventory: List<InventoryDto>?, selectedToolIds: Set<String>?,
            quantities: Map<String, Int>?, toSiteObjectId: String?, batchId: String?, comment: String?,
            isLoading: Boolean, isSending: Boolean, error: String?, createdTransferIds: List<String>?, mask: Int,
        ): CreateTransferState {
            // For example, mask 5 (binary 101) keeps `warehouseInventory` and `quantities` from
            // `state`, while every other of the ten fields takes its argument.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return state.copy(
                warehouseInventory = if (keep(0)) state.warehouseInventory else warehouseInventory.orEmpty(),
                selectedToolIds = if (keep(1)) state.selectedToolIds else selectedToolIds.orEmpty(),
                quantities = if (keep(2)) state.quantities else quantities.orEmpty(),
                toSiteObjectId = if (keep(3)) state.toSiteObjectId else toSiteObjectId,
                batchId = if (keep(4)) state.batchId else batchId,
                comment = if (keep(5)) state.comment else comment.orEmpty(),
                isLoading = if (keep(6)) state.isLoading else isLoading,
                isSending = if (keep(7)) state.isSending else isSending,
                error = if (keep(8)) state.error else error,
                createdTransferIds = if (keep(9)) state.createdTransferIds else createdTransferIds.orEmpty(),
            )
        }
    }
}
