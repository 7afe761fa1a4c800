/*
 * Wraps a transfer decision as a no-argument callback that calls processTransfer on the view model
 * with the stored item's id.
 */
package app.tools.ui2

import com.talvitor.work.data.remote.dto.tool_transfer.ToolTransferDto
import com.talvitor.work.presentation.screens.tools.CuratorReturnsViewModel

class TransferActionLambda(
    private val viewModel: CuratorReturnsViewModel,
    private val item: ToolTransferDto,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        // Variant 0 passes "accept"; every other value passes "lost".
        when (variant) {
            0 -> CuratorReturnsViewModel.processTransfer(viewModel, item.id, "accept")
            else -> CuratorReturnsViewModel.processTransfer(viewModel, item.id, "lost")
        }
    }
}
