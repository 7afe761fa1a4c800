/*
 * Holds the hub screen's three lists, a loading flag for each, one shared error and permission
 * flags; the default filter "all" is the value the inventory loader treats as no category.
 */
package app.tools.ui2

import com.talvitor.work.data.remote.dto.tool_transfer.ToolTransferDto

data class ToolTransferHubState(
    val incoming: List<ToolTransferDto> = emptyList(),
    val outgoing: List<ToolTransferDto> = emptyList(),
    val inventory: List<WhInventoryDto> = emptyList(),
    val inventoryFilter: String = "all",
    val isLoadingIncoming: Boolean = false,
    val isLoadingOutgoing: Boolean = false,
    val isLoadingInventory: Boolean = false,
    val error: String? = null,
    val canCreate: Boolean = false,
    val canSeeOutgoing: Boolean = false,
)
