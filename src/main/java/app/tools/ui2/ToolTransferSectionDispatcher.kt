/*
 * Picks one of two composables for a tool transfer by the integer mode, passing both the same dto
 * and click callback.
 */
package app.tools.ui2

import androidx.compose.runtime.Composable
import com.talvitor.work.data.remote.dto.tool_transfer.ToolTransferDto

/**
 * Рендерит нужный композабл по mode.
 */
@Composable
fun ToolTransferSectionDispatcher(
    dto: ToolTransferDto,
    onActionClick: () -> Unit,
    mode: Int,
) {
    when (mode) {
        0 -> InventoryItemRow(dto, onActionClick)
        else -> ToolPanelContent(dto, onActionClick)
    }
}
