/*
 * A no-argument callback that launches a coroutine in the view model's scope. Index 0 runs
 * TransferCancelContinuation for the transfer id, and any other index runs
 * TransferReloadContinuation.
 */
package app.tools.ui2

import com.talvitor.work.presentation.screens.tools.ToolTransferDetailViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TransferDetailAction(
  private val viewModel: ToolTransferDetailViewModel,
  private val transferId: String,
  private val index: Int,
) : () -> Unit {
  override fun invoke() {
    when (index) {
      0 -> {
        viewModel.viewModelScope.launch(block = TransferCancelContinuation(viewModel, transferId, null))
      }
      else -> {
        viewModel.viewModelScope.launch(block = TransferReloadContinuation(viewModel, transferId, null))
      }
    }
  }
}
