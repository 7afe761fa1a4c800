/*
 * A suspend step that asks the view model to load a transfer only when the held detail state shows
 * a different one.
 */
package app.tools.ui2

import androidx.compose.runtime.MutableState
import com.talvitor.work.presentation.screens.tools.ToolTransferDetailViewModel

class ToolTransferDetailSync(
    private val transferId: String,
    private val viewModel: ToolTransferDetailViewModel,
    private val state: MutableState<app.tools.ui2.DetailState>
) {
    suspend fun invoke() {
        // A null transfer compares unequal, so an empty state always triggers the load.
        if (state.value.transfer?.id != transferId) viewModel.loadTransfer(transferId)
    }
}
