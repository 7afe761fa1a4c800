/*
 * Requests a transfer load only when the held transfer is missing or has a different id, so
 * repeated calls for the same id do nothing.
 */
package app.tools.ui2

import androidx.compose.runtime.State
import com.talvitor.work.presentation.screens.tools.ToolTransferDetailViewModel

class ToolTransferDetailSync2(
    private val transferId: String,
    private val viewModel: ToolTransferDetailViewModel,
    private val uiState: State<DetailState>,
) {

    suspend operator fun invoke() {
        val loaded = uiState.value.transfer?.id
        if (loaded != transferId) viewModel.loadTransfer(transferId)
    }
}
