package app.tools.ui2

import androidx.compose.runtime.State
import com.talvitor.work.presentation.screens.tools.ToolTransferDetailViewModel

// Reloads only when the shown transfer is not the requested one.
internal fun SyncSelectedTransfer(
    transferId: String,
    viewModel: ToolTransferDetailViewModel,
    stateHolder: State<DetailState>
) {
    // A null transfer never matches an id, so the first call always loads.
    if (stateHolder.value.transfer?.id != transferId) {
        viewModel.loadTransfer(transferId)
    }
}
